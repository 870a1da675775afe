/*
 * Lists OPC branches and their items by browsing the local OPC servers named in a text file, one
 * name per line. The constructor reads the file, and if it lists any names, compileBranchInfos
 * connects to each server on localhost and records one BranchInfo per branch name returned. items
 * then reconnects for a given branch and wraps each item name in an ItemInfo. main drives both
 * steps and writes a bracketed listing of each non-empty branch to an output file.
 */
package com.obrenex.server.store;

import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.FileUtils;
import com.obrenex.common.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafish.clients.opc.browser.JOpcBrowser;
import javafish.clients.opc.exception.CoInitializeException;
import javafish.clients.opc.exception.ConnectivityException;
import javafish.clients.opc.exception.UnableAddGroupException;
import javafish.clients.opc.exception.UnableAddItemException;
import javafish.clients.opc.exception.UnableBrowseBranchException;
import javafish.clients.opc.exception.UnableBrowseLeafException;
import javafish.clients.opc.exception.UnableIBrowseException;

public class AllOPCItems {

    /**
     * Stays null when the server-names file does not exist.
     */
    public List<String> serverNames;

    /**
     * Filled only by compileBranchInfos, so it stays empty if the file is missing or lists no
     * names.
     */
    public List<BranchInfo> branchInfos = new ArrayList<BranchInfo>();

    /**
     * Every browser created by branchesFromServer targets this host, and each BranchInfo records
     * it.
     */
    private static final String HOSTNAME = "localhost";

    public AllOPCItems(String opcServerNamesFileName, String ignored) {
        Err.error("No longer being maintained");
        if (FileUtils.fileExists(opcServerNamesFileName)) {
            File serverNameFile = new File(opcServerNamesFileName);
            StringBuffer buffer = FileUtils.readFileIntoBuffer(serverNameFile, false);
            serverNames = Utils.lineSeparatedStrToList(buffer.toString());
            if (serverNames.isEmpty() ) {
                Err.pr("WARNING: Have not found any OPC Server names in file: " + opcServerNamesFileName);
            } else {
                compileBranchInfos();
            }
        } else {
            Err.pr("WARNING: File does not exist: " + opcServerNamesFileName);
        }
    }

    /**
     * Opens a fresh browser on the branch's own host and server, fetches the item names under the
     * branch, then disconnects in finally so the connection is released even when browsing fails.
     * A leaf that cannot be browsed yields an empty list instead of an error, while the other
     * browse failures go to Err.error.
     */
    public List<ItemInfo> items(BranchInfo branchInfo) {
        List<ItemInfo> returnee = new ArrayList<ItemInfo>();
        JOpcBrowser browser = new JOpcBrowser(branchInfo.hostName, branchInfo.serverName, "JOPCBrowser1");
        try {
            browser.connect();
        }
        catch(ConnectivityException e) {
            Err.error(e);
        }
        // Starts empty so the loop below adds nothing when getOpcItems throws.
        String[] branchStr = new String[0];
        try {
            branchStr = browser.getOpcItems(branchInfo.branchName, false);
        } catch (UnableBrowseLeafException e) {
            Err.pr("Unable to browse leaf for branch " + branchInfo + ", so ignoring");
        } catch (UnableAddGroupException e) {
            Err.error(e);
        } catch (UnableAddItemException e) {
            Err.error(e);
        } catch (UnableIBrowseException e) {
            Err.error(e);
        } finally {
            browser.disconnect();
        }
        for (int i = 0; i < branchStr.length; i++) {
            String name = branchStr[i];
            returnee.add(new ItemInfo(name, branchInfo));
        }
        return returnee;
    }

    /**
     * Returns the branch names the server gives for the empty branch path. A branch-browse failure
     * is swallowed and yields an empty list, and Arrays.asList returns a fixed-size view.
     */
    private List<String> branchesFromServer(String serverName) {
        JOpcBrowser browser = new JOpcBrowser(HOSTNAME, serverName, "JOPCBrowser1");
        String[] strList = new String[0];
        try {
            Err.pr("To connect to OPC server <" + serverName + ">");
            browser.connect();
            strList = browser.getOpcBranch("");
        }
        catch(ConnectivityException e) {
            Err.error(e);
        }
        catch (UnableBrowseBranchException e) {
        }
        catch (UnableIBrowseException e) {
            e.printStackTrace();
        }
        finally {
            browser.disconnect();
        }
        return Arrays.asList(strList);
    }

    /**
     * Adds entries in server order, then branch order, and servers that return no branches add
     * nothing.
     */
    private void compileBranchInfos() {
        for (int i = 0; i < serverNames.size(); i++) {
            String serverName = serverNames.get(i);
            List<String> strs = branchesFromServer(serverName);
            if ( ! strs.isEmpty() ) {
                for (int j = 0; j < strs.size(); j++) {
                    String branchName = strs.get(j);
                    BranchInfo branchInfo = new BranchInfo(HOSTNAME, serverName, branchName);
                    branchInfos.add(branchInfo);
                }
            }
        }
    }

    /**
     * COM is initialised through coInitialize before any browser connects, and a failure there
     * only prints the stack trace.
     */
    public static void main( String[] args )
    {
        try {
            JOpcBrowser.coInitialize();
        } catch (CoInitializeException e) {
            e.printStackTrace();
        }

        String outputFileName = null;
        AllOPCItems allItems = new AllOPCItems(outputFileName, null);
        StringBuffer buffer = new StringBuffer();

        // Each branch is browsed again here. A non-empty branch is written as a "# =>" header line
        // with the branch, then its item names one per line, then a "# <=" line, while an empty
        // branch is only logged.
        for (int i = 0; i < allItems.branchInfos.size(); i++) {
            BranchInfo branchInfo = allItems.branchInfos.get(i);
            List<ItemInfo> items = allItems.items(branchInfo);
            if ( ! items.isEmpty() ) {
                Err.pr("=> " + branchInfo);
                buffer.append("# =>" + branchInfo + Utils.NEWLINE);
                for (int j = 0; j < items.size(); j++) {
                    ItemInfo itemInfo = items.get(j);
                    Err.pr(itemInfo.itemName);
                    buffer.append(itemInfo.itemName + Utils.NEWLINE);
                }
                Err.pr("<=");
                buffer.append("# <=" + Utils.NEWLINE);
            } else {
                Err.pr("\tIgnoring branch with no items: <" + branchInfo + ">");
            }
        }
        FileUtils.writeFile(buffer.toString(), outputFileName);
        Err.pr("The above list/s have been written out to file <" + FileUtils.getWorkingDir() + outputFileName + ">");
    }
}
