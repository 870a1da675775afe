/*
 * Works out where the server's configuration, list, log and mine-plan files live, and loads list
 * and properties files with checks for repeated entries. Most path methods share one rule: once
 * setHomes has supplied a Homes object, the file name is joined to its etc directory with "//";
 * until then, the path falls back to "../etc/" and is optionally prefixed with the working
 * directory. createSmartgasHomeStr picks the install directory from java.library.path or from a
 * search of /usr/lib. The mine-plan methods build names under homes.map, test the import drawing
 * and rename it with a timestamp suffix once it has been processed.
 */
package com.jalrovel.server.business;

import com.obrenex.alarmer.server.store.ComplexName;
import com.obrenex.alarmer.server.store.Homes;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.FileUtils;
import com.obrenex.common.utils.LinkedProperties;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.SeaLogger;
import com.obrenex.common.utils.Utils;
import com.obrenex.server.tube.domain.SmartgasHomeI;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SmartgasHome implements SmartgasHomeI
{
    /**
     * Null until setHomes is called, and it can only be set once; onUnix and getRootHome
     * dereference it without a check, so they need it set first.
     */
    private Homes homes;

    public static SmartgasHome newInstance()
    {
        return new SmartgasHome();
    }

    /**
     * Private, so instances come only from newInstance.
     */
    private SmartgasHome() {}

    /**
     * Immutable result of createSmartgasHomeStr: the platform flag paired with the chosen home
     * directory string.
     */
    public static class SmartgasHomeStrRes
    {
        public final boolean onUnix;
        public final String  homeStr;

        public SmartgasHomeStrRes(boolean onUnix, String homeStr)
        {
            this.onUnix  = onUnix;
            this.homeStr = homeStr;
        }
    }

    /**
     * If the slash-converted library path contains "SMARTGAS", it is taken as the home with onUnix
     * false. Otherwise the first /usr/lib subdirectory whose name contains
     * "SMARTGAS-connect-Server" is used, passed through saneDirectoryName, and onUnix is true. The
     * test is case-sensitive, so a path holding only "smartgas" goes down the Unix branch.
     */
    public static SmartgasHomeStrRes createSmartgasHomeStr()
    {
        final String          smartgasHome;
              boolean onUnix = false;

        smartgasHome = Utils.forwardSlashesToDosStyle(System.getProperty("java.library.path"));
        Err.pr("smartgasHome: " + smartgasHome);
        Assert.notNull(smartgasHome, "No smartgasHome");

        if (smartgasHome.contains("SMARTGAS"))
            return new SmartgasHomeStrRes(onUnix, smartgasHome);
        else // UNIX
        {
            final String slashesSmartgasHome;

            // On this branch the library path is ignored entirely, and the home comes only from
            // the /usr/lib directory listing.
            slashesSmartgasHome = PropertiesHelper.saneDirectoryName(NameUtils.firstContaining("SMARTGAS-connect-Server",
                                                    FileUtils.getAllSubDirectories("/usr/lib")));
            onUnix = true;
            Err.pr("smartgasHome under Unix: " + slashesSmartgasHome);
            return new SmartgasHomeStrRes(onUnix, slashesSmartgasHome);
        }
    }

    /**
     * Returns the environment variable as it is, or null when it is unset; the path methods in
     * this class use homes.etc instead.
     */
    public static String getEtcDirectory()
    {
        final String etc = System.getenv("SMARTGAS_CONNECT_ETC");

        Err.pr("SMARTGAS_CONNECT_ETC: " + etc);
        return etc;
    }

    public Homes getHomes()
    {
        return homes;
    }

    /**
     * A second call fails the isNull assertion, even when it passes the same object again.
     */
    public void setHomes(Homes homes)
    {
        Assert.isNull(this.homes, "homes has already been set");

        this.homes = homes;
    }

    private final String generalPropsFilename = "sc-s_general.properties";

    @Override
    public String logFile(boolean fromWorkingDir)
    {
        final String filename = "sc-s_register_reads.log";
        // Example: with homes null and fromWorkingDir false this gives
        // "../etc/sc-s_register_reads.log"; with homes.etc "/opt/sc/etc" it gives
        // "/opt/sc/etc//sc-s_register_reads.log".
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + filename : "../etc/" + filename) : homes.etc + "//" + filename;
    }

    @Override
    public String generalPropertiesFile(boolean fromWorkingDir)
    {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + generalPropsFilename : "../etc/" + generalPropsFilename) : homes.etc + "//" + generalPropsFilename;
    }

    private final String grouporderFilename = "sc-s_grouporder.lst";

    /**
     * Package-private and not part of SmartgasHomeI, but it resolves its path the same way as the
     * interface methods.
     */
    String groupOrderFile(boolean fromWorkingDir)
    {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + grouporderFilename : "../etc/" + grouporderFilename) : homes.etc + "//" + grouporderFilename;
    }

    private final String realtimePropsFilename = "sc-s_realtime.properties";


    @Override
    public String tubeSampleOrderFile(boolean fromWorkingDir)
    {
        // The file-name constant is declared further down; instance fields can be referenced from
        // methods whatever their position in the class.
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + TUBESAMPLEORDER_FILENAME : "../etc/" + TUBESAMPLEORDER_FILENAME) : homes.etc + "//" + TUBESAMPLEORDER_FILENAME;
    }

    @Override
    public String tubeSampleOrderPropertiesFile(boolean fromWorkingDir)
    {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + TUBESAMPLEORDER_PROPS_FILENAME : "../etc/" + TUBESAMPLEORDER_PROPS_FILENAME) : homes.etc + "//" + TUBESAMPLEORDER_PROPS_FILENAME;
    }

    @Override
    public boolean onUnix()
    {
        // Throws NullPointerException if called before setHomes.
        return homes.onUnix;
    }

    @Override
    public List<ComplexName> getTBComplexNames()
    {
        final List<ComplexName> complexNames;
              List<String>      parts;

        complexNames = new ArrayList<>();

        parts        = new ArrayList<>();
        parts.add("Year");
        parts.add("Month");
        parts.add("Day");
        parts.add("Hour");
        parts.add("Minute");
        parts.add("Second");
        parts.add("uSec");
        complexNames.add(new ComplexName("Sequence_Timestamp", parts, "Completely_Written"));

        // add more complex names here when the need arises

        return complexNames;
    }

    private final String PLC_ENABLEDS_PROPS_FILENAME = "sc-s_plc_enableds.properties";

    @Override
    public String plcEnabledsPropertiesFile(boolean fromWorkingDir)
    {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + PLC_ENABLEDS_PROPS_FILENAME : "../etc/" + PLC_ENABLEDS_PROPS_FILENAME) : homes.etc + "//" + PLC_ENABLEDS_PROPS_FILENAME;
    }

    @Override
    public String tubeImmediateEnabledsPropertiesFile(boolean fromWorkingDir)
    {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + TUBE_IMMEDIATE_ENABLEDS_PROPS_FILENAME : "../etc/" + TUBE_IMMEDIATE_ENABLEDS_PROPS_FILENAME) : homes.etc + "//" + TUBE_IMMEDIATE_ENABLEDS_PROPS_FILENAME;
    }

    @Override
    public String tubeBlowOrderFile(boolean fromWorkingDir)
    {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + TUBEBLOWORDER_FILENAME : "../etc/" + TUBEBLOWORDER_FILENAME) : homes.etc + "//" + TUBEBLOWORDER_FILENAME;
    }

    @Override
    public String tubeBlowOrderPropertiesFile(boolean fromWorkingDir)
    {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + TUBEBLOWORDER_PROPS_FILENAME : "../etc/" + TUBEBLOWORDER_PROPS_FILENAME) : homes.etc + "//" + TUBEBLOWORDER_PROPS_FILENAME;
    }

    @Override
    public String realtimePropertiesFile(boolean fromWorkingDir)
    {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + realtimePropsFilename : "../etc/" + realtimePropsFilename) : homes.etc + "//" + realtimePropsFilename;
    }

    private final String gasguardPropsFilename = "sc-s_gasguard.properties";

    @Override
    public String gasguardRealtimePropertiesFile(boolean fromWorkingDir) {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + gasguardPropsFilename : "../etc/" + gasguardPropsFilename) : homes.etc + "//" + gasguardPropsFilename;
    }

    private final String REALTIME_PLUS_PROPS_FILENAME = "sc-s_realtime_plus.properties";

    @Override
    public String realtimePlusPropertiesFile(boolean fromWorkingDir) {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + REALTIME_PLUS_PROPS_FILENAME : "../etc/" + REALTIME_PLUS_PROPS_FILENAME) : homes.etc + "//" + REALTIME_PLUS_PROPS_FILENAME;
    }

    private final String SYSTEM_FAULTS_FILENAME = "sc-s_system_faults.properties";

    @Override
    public String systemFaultsPropertiesFile(boolean fromWorkingDir) {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + SYSTEM_FAULTS_FILENAME : "../etc/" + SYSTEM_FAULTS_FILENAME) : homes.etc + "//" + SYSTEM_FAULTS_FILENAME;
    }

    private final String TUBEBUNDLE_PROPS_FILENAME = "sc-s_tubebundle.properties";

    @Override
    public String tubeBundlePropertiesFile(boolean fromWorkingDir)
    {
        return (homes == null) ? ((fromWorkingDir) ? FileUtils.getWorkingDir() + "../etc/" + TUBEBUNDLE_PROPS_FILENAME : "../etc/" + TUBEBUNDLE_PROPS_FILENAME) : homes.etc + "//" + TUBEBUNDLE_PROPS_FILENAME;
    }

    private final String TUBESAMPLEORDER_FILENAME = "sc-s_tubesampleorder.lst";
    private final String TUBESAMPLEORDER_PROPS_FILENAME = "sc-s_tubesampleorder.properties";
    private final String TUBE_IMMEDIATE_ENABLEDS_PROPS_FILENAME = "sc-s_tube_immediate_enableds.properties";

    private final String TUBEBLOWORDER_FILENAME = "sc-s_tubebloworder.lst";
    private final String TUBEBLOWORDER_PROPS_FILENAME = "sc-s_tubebloworder.properties";

    private final String REGISTER_READS_FILENAME = "sc-s_register_reads.log";
    private final String IMPORT_MINE_PLAN_FILENAME = "MINE_PLAN_IMPORT.dwg";
    private final String RASTER_MINE_PLAN_FILENAME = "converted map.png";
    private final String MARKED_IMPORTED_MINE_PLAN_FILENAME = "MINE_PLAN_IMPORT.dwg.IMPORTED";
    private final String MARKED_FAILED_IMPORT_MINE_PLAN_FILENAME = "MINE_PLAN_IMPORT.dwg.FAILED_IMPORT";

    @Override
    public String getRootHome()
    {
        // Like onUnix, this needs homes to be set, or it throws NullPointerException.
        return homes.home;
    }

    @Override
    public String importMinePlanFilename()
    {
        String result = null;

        if (homes == null)
            Err.error("smartgasHome needs to be set to find out full name of import mine plan");
        else
            result = homes.map + "//" + IMPORT_MINE_PLAN_FILENAME;

        return result;
    }

    @Override
    public String rasterMinePlanFilename()
    {
        String result = null;

        if (homes == null)
            Err.error("smartgasHome needs to be set to find out full name of raster mine plan");
        else
            result = homes.map + "//" + RASTER_MINE_PLAN_FILENAME;

        return result;
    }

    private String createMarkedImportedMinePlanFilename()
    {
        String result = null;

        if (homes == null)
            Err.error("smartgasHome needs to be set to find out full name of marked-as imported mine plan");
        else
            result = homes.map + "//" + MARKED_IMPORTED_MINE_PLAN_FILENAME  + "." + SeaLogger.formatAsFileStamp(new Date());

        return result;
    }

    private String createMarkedFailedImportMinePlanFilename()
    {
        String result = null;

        if (homes == null)
            Err.error("smartgasHome needs to be set to find out full name of marked-as imported mine plan");
        else
            result = homes.map + "//" + MARKED_FAILED_IMPORT_MINE_PLAN_FILENAME  + "." + SeaLogger.formatAsFileStamp(new Date());

        return result;
    }

    @Override
    public boolean doesImportMinePlanFileExist()
    {
        boolean exists = false;

        // The file name comes from importMinePlanFilename, so with homes unset a null name reaches
        // fileExists.
        if (FileUtils.fileExists(importMinePlanFilename()))
            exists = true;

        return exists;
    }

    @Override
    public boolean doesRasterMinePlanFileExist()
    {
        boolean exists = false;

        if (FileUtils.fileExists(rasterMinePlanFilename()))
            exists = true;

        return exists;
    }

    static final int SYNC_DELAY = 0;

    @Override
    public boolean isImportMinePlanFileOkay()
    {
        boolean okay = false;

        // A file that exists but is empty counts as not okay; any content at all makes it okay.
        if (FileUtils.fileIsEmpty(importMinePlanFilename())) { }
        else okay = true;

        return okay;
    }

    @Override
    public void markMinePlanAsImported()
    {
        // Renaming moves the drawing away from the fixed import name, so a later
        // doesImportMinePlanFileExist no longer sees it unless a new drawing is dropped in.
        FileUtils.renameExistingFile(importMinePlanFilename(), createMarkedImportedMinePlanFilename());
    }

    @Override
    public void markMinePlanAsFailedImport()
    {
        FileUtils.renameExistingFile(importMinePlanFilename(), createMarkedFailedImportMinePlanFilename());
    }

    @Override
    public List<String> loadList(String description, String filename, boolean required)
    {
              // Stays null when the file is missing; only when required is that reported as an
              // error.
              List<String>      loadedList = null;

        if (! FileUtils.fileExists(filename))
        {
            if (required) Err.error("The list file " + description + " does not exist, but is required to run SC-Server");
        }
        else
        {
            try
            {
                final FileInputStream inFile;

                inFile     = new FileInputStream(filename);
                loadedList = FileUtils.readInputStream(inFile);
                inFile.close();
            }
            catch (IOException e)
            {
                Err.error(e);
            }

            // Repeats are checked on the raw lines, comments included, before comments are removed
            // and lines trimmed.
            chkNoDuplicates(loadedList, description);
            loadedList = Utils.trim(Utils.removeComments(loadedList));

            // Debug output only, switched by the static DEBUG flag.
            if (DEBUG) Print.prList(loadedList, "List just loaded from file");
        }

        return loadedList;
    }

    @Override
    public Properties loadOrderedProperties(String description, String filename, boolean skipValueCheck, String requiredBecause)
    {
        // The true flag selects LinkedProperties in place of plain Properties and is also passed
        // on to removeComments.
        return loadProperties(description, filename, skipValueCheck, requiredBecause, true);
    }

    @Override
    public Properties loadUsualProperties(String description, String filename, boolean skipValueCheck, String requiredBecause)
    {
        return loadProperties(description, filename, skipValueCheck, requiredBecause, false);
    }

    /**
     * Returns null in two cases: when the file is missing (an error if requiredBecause is
     * non-null, otherwise just a warning) and when nothing is left after comment removal. Keys are
     * always checked for repeats; values are checked unless skipValueCheck is set.
     */
    private static Properties loadProperties(String description, String filename, boolean skipValueCheck, String requiredBecause, boolean ordered)
    {
              Properties loadedProperties = null;

        if (! FileUtils.fileExists(filename))
        {
            if (requiredBecause != null)
                Err.error("The properties file " + description + " does not exist, but is required to run SC-Server b/c: " + requiredBecause);
            else
                Err.pr("WARNING: The properties file " + description + " does not exist, however is NOT required to run SC-Server");
        }
        else
        {
            final Properties properties;

            if (ordered) properties = new LinkedProperties();
            else         properties = new Properties();

            // Try-with-resources closes the stream even when load throws; the IOException is
            // passed to Err.error.
            try (FileInputStream inPropertiesFile = new FileInputStream(filename))
            {
                properties.load(inPropertiesFile);
            }
            catch (IOException e)
            {
                Err.error(e);
            }

            chkNoDuplicateKeys(properties, description);
            if (! skipValueCheck) chkNoDuplicateValues(properties, description);

            // Comments are stripped before values are trimmed, and the ordered flag is passed
            // along so the result keeps the same kind of Properties.
            loadedProperties = Utils.removeComments(properties, ordered);
            Utils.trimPropertyValues(loadedProperties);

            if (DEBUG) Print.prProperties(loadedProperties);

            // An empty file is turned into null, so callers see the same result as for a missing
            // file, but with a different warning.
            if (loadedProperties.isEmpty())
            {
                loadedProperties = null;
                Err.pr("WARNING: The properties file " + description + " exists but is empty");
            }
        }

        return loadedProperties;
    }

    private static void chkNoDuplicateKeys(Map map, String description)
    {
        final String duplicate;

        // The key set is copied into a list so the same first-non-blank-duplicate helper used for
        // list files can be applied.
        duplicate = Utils.firstNonBlankDuplicate(new ArrayList(map.keySet()));
        if (duplicate != null)
            Err.error("A property (" + duplicate + ") has been repeated, see file < " + description + ">");

        return;
    }

    private static void chkNoDuplicates(List<String> loadedList, String description)
    {
        final String duplicate;

        duplicate = Utils.firstNonBlankDuplicate(loadedList);
        // Uses isBlank rather than a null test, unlike the two sibling checks.
        if (! Utils.isBlank(duplicate))
            Err.error("A line (" + duplicate + ") " +
                      "has been repeated, see file < " + description + ">");

        return;
    }

    /**
     * Keys accepted by OpcClientDomain.isConfigurationPropertyKey are left out; every other value
     * is printed and gathered. Example: A=Pump1 and B=Pump1 give an error naming Pump1.
     */
    private static void chkNoDuplicateValues(Map properties, String description)
    {
        final List  labels;
              String key;
              String       value;

        labels = new ArrayList();
        for (Object iKey : properties.keySet())
        {
            key   = (String) iKey;
            if (! OpcClientDomain.isConfigurationPropertyKey(key))
            {
                value = (String) properties.get(key);
                Err.pr("Key: " + key + ", Value -> " + value);
                labels.add(value);
            }
        }

        String duplicate = Utils.firstNonBlankDuplicate(labels);
        if (duplicate != null)
            Err.error("The name of a key/register (" + duplicate + ") has been repeated, see file < " + description + ">");

        return;
    }

    /**
     * Gates prList, prProperties and pr; it is false, so none of them print.
     */
    private static boolean DEBUG = false;

    void pr(String message)
    {
        if (DEBUG) Err.pr(message);
    }
}
