/*
 * Backs named registers with the items of a single OPC group, and reads and writes on/off values
 * through them. createRegisterGroup must run first, and only once. It fills the key-to-item map
 * that later reads, writes and name lookups use. Reads and on/off writes first ask the
 * fake-register substitute, and go to the OPC item only when the substitute does not take the
 * register. A write first reads the item and skips the write when the value already matches. After
 * writing, it can poll the item until the item shows the written value.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.NameUtils;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.Utils;
import com.obrenex.common.utils.extra.PLCBit;
import com.obrenex.server.store.FakeRegisterSubstitute;
import com.obrenex.server.store.RHSOfPropertyLineParserI;
import com.obrenex.server.store.RegisterIO;
import com.obrenex.server.store.RegisterReading;

import dk.opi.io.RbxIOException;
import dk.opi.io.opc.opcclient.OpcClientApi;
import dk.opi.io.opc.opcclient.OpcGroup;
import dk.opi.io.opc.opcclient.OpcItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class OdenseRegisterIO extends RegisterIO {
	private final OpcClientApi server;
	/**
	 * Created in createRegisterGroup; stays null when no property key needs a register.
	 */
	private OpcGroup registerGroup;
	private final OpcTypes opcTypes;
	/**
	 * Maps each property key to its item; it is filled only by createRegisterGroup, which asserts
	 * that it is empty on entry.
	 */
	private Map<String,ItemAndType> registers = new HashMap<String,ItemAndType>();

	/**
	 * Pairs a property key with its OPC item. The item is null until createRegisterGroup adds it
	 * to the group, and toString reads the item's description, so toString needs the item set.
	 */
	static class ItemAndType {
		final String key;
		OpcItem item;

		ItemAndType(String key) {
			this.key = key;
		}

		@Override
		public String toString() {
			return item.getDescription();
		}
	}

	public OdenseRegisterIO(final OpcClientApi opcClientApi,
			RHSOfPropertyLineParserI parser,
			FakeRegisterSubstitute fakeRegisterSubstitute,
			String propertyName,
			int confirmationSleepTime,
			OpcTypes opcTypes,
			List<ComplexName> complexNames) {
		super(propertyName, fakeRegisterSubstitute, parser, confirmationSleepTime, complexNames);
		Assert.notNull(opcClientApi, "No opcClientApi");
		Assert.notNull(parser, "No parser");
		
		this.server = opcClientApi;
		this.opcTypes = opcTypes;
	}

	/**
	 * Same as the other constructor, but passes an empty list of complex names.
	 */
	public OdenseRegisterIO(final OpcClientApi opcClientApi,
                            RHSOfPropertyLineParserI parser,
                            FakeRegisterSubstitute fakeRegisterSubstitute,
                            String propertyName,
                            int confirmationSleepTime,
                            OpcTypes opcTypes) {
		super(propertyName, fakeRegisterSubstitute, parser, confirmationSleepTime, new ArrayList<ComplexName>());
		Assert.notNull(opcClientApi, "No opcClientApi");
		Assert.notNull(parser, "No parser");
		
		this.server = opcClientApi;
		this.opcTypes = opcTypes;
	}
	
	@Override
	public void createRegisterGroup(Properties dynamicName2NameMap, String groupName){
		Assert.isTrue(registers.isEmpty());
		
		// First pass: keeps each key whose register name is not the marker do_not_need_to_know.
		// Skipped keys get no item, so reads and writes do not know them.
		Iterator keysIterator = dynamicName2NameMap.keySet().iterator();
		while (keysIterator.hasNext()) {
			String key = (String) keysIterator.next();
			String rhsOfEquals = (String) dynamicName2NameMap.get(key);
			String registerName = parser.getRegisterName(rhsOfEquals);
			if (!registerName.equals("do_not_need_to_know")) {
				ItemAndType itemAndType = new ItemAndType(key);
				registers.put(key, itemAndType);
			}
		}

		// Create the group
		if (!registers.isEmpty()) {
			try {
				// Reached only when at least one key was kept; otherwise registerGroup stays null.
				registerGroup = this.server.addGroup(groupName, true, 0, 0.0f);
			}
			catch (RbxIOException exc) {
				Err.error(exc);
			}

			// Create items in the group
			for (String key : registers.keySet()) {
				// Second pass: walks only the kept keys and looks up their property lines again to
				// get the register type.
				String rhsOfEquals = (String) dynamicName2NameMap.get(key);
				String registerType = parser.getRegisterType(rhsOfEquals);
				int odenseType = opcTypes.convertForOdense(registerType);
				// -99 is what OpcTypes.convertForOdense returns for a type name it does not know,
				// such as a blank or misspelt type on the property line.
				if (odenseType == -99) {
					Err.pr("See 'IN ERROR' property file: " + parser.getFileName());
					Err.error("No type specified in property file where key is " + key + " and rhsOfEquals is " + rhsOfEquals);
				}

				// The key with underscores turned to spaces (e.g. Tube_3_Valve becomes Tube 3
				// Valve) is passed to addItem together with the register name and the type code.
				String keyName = NameUtils.underscoresToSpaces(key);
				String registerName = parser.getRegisterName(rhsOfEquals);
				try {
					registers.get(key).item = this.registerGroup.addItem(registerName, null, true, odenseType, keyName);
				}
				catch (RbxIOException exc) {
					Err.pr("When creating an item in registerGroup: " + registerGroup);
					Err.pr("key: " + key);
					Err.pr("odenseType: " + odenseType + ". From registerType: (" + registerType + ")");
					Err.pr("keyName: " + keyName);
					Err.pr("registerName: " + registerName);
					Err.pr("property file name: " + parser.getFileName());
					Err.error(exc);
				}
			}
		}
	}

	@Override
	public WriteResult writeNumberRegister(String name, Object value, boolean confirmation, Object ignore) {
		Err.error();
		return null;
	}

	@Override
	public WriteResult writeOnOffRegister(String registerName, Object value, boolean confirmation) {
		WriteResult result;
		// A substitute that accepts the write makes the write succeed without touching OPC.
		if (fakeRegisterSubstitute.write(registerName, value)) {
			result = WriteResult.trueInstance();		
		} else {
			ItemAndType itemAndType = registers.get(registerName);
			if (itemAndType == null) {
				Err.pr("All Registers to choose from:");
				Print.prMap(registers);
				Err.error("(Odense) Could not find a register for: <" + registerName + ">");
			}
			result = _writeRegister(itemAndType, value, confirmation);
		}
		return result;
	}

	/**
	 * Writes the boolean as PLCBit encodes it, cast to an Integer or a Boolean according to
	 * PLCBit.getBitIsInteger. Returns falseInstance when the OPC write throws. Confirmation
	 * polling runs only after a successful write.
	 */
	private WriteResult _writeRegister(ItemAndType itemAndType, Object value, boolean confirmation) {
		Assert.notNull(value, "Never expect to be writing a null, only T/F");

		// Read first so that an unchanged value costs no write; this read is not raw, so the item
		// value is read as on/off.
		RegisterReading reading = _readRegister(itemAndType, false);
		RegisterReading verificationReading = null;
		
		WriteResult result;
		if (reading.isValueOkay() && reading.valueEquals(value)) {
			Err.pr("No need to write as value for " + itemAndType.key + " set already to " + reading);
			result = WriteResult.trueInstance();
		} else {
			try {
				if (PLCBit.getBitIsInteger()) {
					itemAndType.item.writeValue((Integer)PLCBit.writeValue((boolean) value));
				} else {
					itemAndType.item.writeValue((Boolean)PLCBit.writeValue((boolean) value));
				}
				result = WriteResult.trueInstance();
			}
			catch (RbxIOException exc) {
				result = WriteResult.falseInstance();
			}
			// Polls up to VERIFY_MAX_TIMES times. Each poll sleeps confirmationSleepTime before
			// reading, and polling stops at the first reading that is valid and equal to the
			// written value.
			if (result.okay && confirmation) {
				int iterations = 0;
				int timesItDidNotWork = 0;
				boolean success = false;
				for (; iterations < VERIFY_MAX_TIMES; iterations++) {
					try { Thread.sleep(confirmationSleepTime); }
					catch (InterruptedException ex) {
						Err.error(ex);
					}
					verificationReading = _readRegister(itemAndType,false);
					if (verificationReading.isValueOkay() && verificationReading.valueEquals(value)) {
						success = true;
						break;
					} else {
						Err.pr("(Odense) writeRegister() not verified at iteration " + iterations);
						timesItDidNotWork++;
					}
				}
				if (!success) {
					Err.pr("WARNING: (Odense,_writeRegister) Seemingly could not write "
						+value+ " of type " +value.getClass().getName()+
						" to "+itemAndType.key+" where value remains stubbornly at " +verificationReading+ " of type "
						+verificationReading.valueClassName());
					return result;
				}
				// timesItDidNotWork+1 is the number of the read that matched: two failed reads
				// followed by a match prints 3.
				if (timesItDidNotWork > 0) {
					Err.pr("\tWas finally verified after WRITE at iteration: " +(timesItDidNotWork+1));
				}
			}
		}
		return result;
	}
	
	@Override
	public RegisterReading readRegister(String registerName, boolean getTheActualObjectAsB) {
		RegisterReading result;

		// Substituted registers are read from the fake substitute; all others need an item created
		// by createRegisterGroup.
		if (fakeRegisterSubstitute.isToBeReadSubstituted(registerName)) {
			result = fakeRegisterSubstitute.read(registerName);
		} else {
			ItemAndType itemAndType = registers.get(registerName);
			if (itemAndType == null) {
				Print.prMap(registers);
				Err.error("Could not find a tube register for: <" + registerName + ">");
			}
			// getTheActualObjectAsB is passed through: false yields on/off values, true yields the
			// item's own value object.
			result = _readRegister(itemAndType, getTheActualObjectAsB);
		}
		return result;
	}
		
	@Override
	public List<RegisterReading> readComplexRegister(String keyName, boolean asNumber, String caller) {	
		Err.error("Not yet implemented");
		return null;
	}

	@Override
	public String getRegisterName(String registerName) {
		// Returns the OPC item's description for a known key, or null for a key that has no item.
		String result = null;
		ItemAndType itemAndType = registers.get(registerName);
		if (itemAndType != null) {
			result = itemAndType.toString();
		}
		return result;
	}

	private RegisterReading _readRegister(ItemAndType itemAndType, boolean getTheActualObjectAsB) {
		// The reading is named by the item description. A read that throws leaves value null,
		// which marks the reading in error without setting any value.
		RegisterReading result = new RegisterReading(itemAndType.item.getDescription());
		Object value = null;
		try {
			value = itemAndType.item.readValue();
		}
		catch (RbxIOException exc) {
			Assert.isTrue(value == null);
		}
		if (value != null) {
			// Without the raw flag the item value, a Boolean or an integer bit, is read as on/off by PLCBit.
			if (!getTheActualObjectAsB) {
				Boolean on_off = PLCBit.readValue(value);
				result.setRegisterValue(on_off.toString());
				result.setValue(on_off);
			} else {
				result.setRegisterValue(value.toString());
				result.setValue(value);			
			}
			// A value that was read can still be flagged in error when the item reports itself
			// invalid.
			result.setInError(itemAndType.item.isInvalid());
		} else {
			result.setInError(true);
		}
		return result;
	}
	
	@Override
	protected List<String> getRegisterNames() {
		// Keys of the register map, so only the keys kept by createRegisterGroup.
		return Utils.getListOfMapsStringKeys(registers);
	}
}
