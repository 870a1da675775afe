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
	public String realtimePropertiesFile(boolean fromWorkingDir);

	public String tubeBundlePropertiesFile(boolean fromWorkingDir);

	public String tubeSampleOrderPropertiesFile(boolean fromWorkingDir);

	public String tubeBlowOrderPropertiesFile(boolean fromWorkingDir);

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

	public String tubeSampleOrderFile(boolean fromWorkingDir);

	/**
	 * A List keeps entries in positional order, unlike the Properties returned by the loaders
	 * below.
	 */
	public List<String> loadList(String description, String filename, boolean required);

	public String tubeBlowOrderFile(boolean fromWorkingDir);

	public String getRootHome();

	public String systemFaultsPropertiesFile(boolean fromWorkingDir);

	public String logFile(boolean fromWorkingDir);

	/**
	 * The declared type is java.util.Properties, a Hashtable, so it promises no iteration order of
	 * its own; any ordering comes from the instance the implementation returns.
	 */
	public Properties loadOrderedProperties(String description, String filename, boolean skipValueCheck,
			String requiredBecause);

	public Properties loadUsualProperties(String description, String filename, boolean skipValueCheck,
			String requiredBecause);

	public String gasguardRealtimePropertiesFile(boolean fromWorkingDir);

	public String realtimePlusPropertiesFile(boolean fromWorkingDir);

	public String tubeImmediateEnabledsPropertiesFile(boolean fromWorkingDir);

	public String generalPropertiesFile(boolean fromWorkingDir);

	public String plcEnabledsPropertiesFile(boolean fromWorkingDir);

	public List<ComplexName> getTBComplexNames();

	/**
	 * Returns true if this application is running on a *nix environment (i.e. Unix or Linux)
	 */
	boolean onUnix();

}
