package com.obrenex.server.tube.domain;

import com.obrenex.alarmer.server.store.ComplexName;

import java.util.List;
import java.util.Properties;

/**
 * A central catalog of file names and tools for gaining access of those files.
 */
public interface SmartgasHomeI {

	/**
	 * Returns <tt>String</tt> regarding the location of the Realtime file.
	 */
	public String realtimePropertiesFile(boolean returnFileName);

	public String tubeBundlePropertiesFile(boolean returnFileName);

	public String tubeSampleOrderPropertiesFile(boolean returnFileName);

	public String tubeBlowOrderPropertiesFile(boolean returnFileName);

	/*
	 * Checks whether the mine plan import file is present.
	 */
	public boolean doesImportMinePlanFileExist();

	/**
	 * Validates imported file's content.
	 * 
	 * @return True, if file is validated, False otherwise.
	 */
	public boolean isImportMinePlanFileOkay();

	public String importMinePlanFilename();

	public boolean doesRasterMinePlanFileExist();

	public String rasterMinePlanFilename();

	/**
	 * Both marking methods return nothing and declare no checked exceptions, so a failure to
	 * record the outcome can reach the caller only as an unchecked exception.
	 */
	public void markMinePlanAsImported();

	public void markMinePlanAsFailedImport();

	public String tubeSampleOrderFile(boolean returnFileName);

	/**
	 * A List keeps entries in positional order, unlike the Properties returned by the loaders
	 * below.
	 */
	public List<String> loadList(String root, String key, boolean forRemoval);

	public String tubeBlowOrderFile(boolean returnFileName);

	public String getRootHome();

	public String systemFaultsPropertiesFile(boolean returnFileName);

	public String logFile(boolean returnFileName);

	/**
	 * The declared type is java.util.Properties, a Hashtable, so it promises no iteration order of
	 * its own; any ordering comes from the instance the implementation returns.
	 */
	public Properties loadOrderedProperties(String root, String key, boolean forRemoval,
			String appName);

	public Properties loadUsualProperties(String fileName, String real, boolean forRemoval,
			String appName);

	public String gasguardRealtimePropertiesFile(boolean returnFileName);

	public String realtimePlusPropertiesFile(boolean returnFileName);

	public String tubeImmediateEnabledsPropertiesFile(boolean returnFileName);

	public String generalPropertiesFile(boolean returnFileName);

	public String plcEnabledsPropertiesFile(boolean returnFileName);

	public List<ComplexName> getTBComplexNames();

	/**
	 * Returns true if this application is running on a *nix environment (i.e. Unix or Linux)
	 */
	boolean onUnix();

}
