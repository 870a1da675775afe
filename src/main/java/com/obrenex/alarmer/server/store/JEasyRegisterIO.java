/*
 * Reads and writes PLC registers over a synchronous JOpc connection, mapping each property key to
 * an OPC item. createRegisterGroup must run first. It turns every property entry into an OpcItem,
 * keeping plain ones in a key map and "complex" ones as per-suffix lists plus a read-inhibitor
 * item, then checks them all into one OpcGroup. Reads and writes resolve a key to an ItemAndType
 * and go through _readRegister or a write helper, which encodes and decodes values with a
 * VariantHandler chosen by variant type. That type is learned on the first successful read and is
 * required before any write; afterRead then optionally polls until the written value reads back.
 */
package com.obrenex.alarmer.server.store;

import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.Utils;
import com.obrenex.common.utils.extra.PLCBit;
import com.obrenex.server.store.AbstractSupportedJEasyVariant;
import com.obrenex.server.store.FakeRegisterSubstitute;
import com.obrenex.server.store.JEasyGrouper;
import com.obrenex.server.store.RHSOfPropertyLineParserI;
import com.obrenex.server.store.RegisterIO;
import com.obrenex.server.store.RegisterReading;
import com.obrenex.server.store.VariantHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javafish.clients.opc.JOpc;
import javafish.clients.opc.component.OpcGroup;
import javafish.clients.opc.component.OpcItem;
import javafish.clients.opc.exception.SynchReadException;
import javafish.clients.opc.exception.SynchWriteException;
import javafish.clients.opc.variant.Variant;

public class JEasyRegisterIO extends RegisterIO {
	
	/**
	 * Pairs a property key with its OpcItem and caches the OPC variant type, which stays null
	 * until the item has been read once.
	 */
	static class ItemAndType {
		final String key;
		final OpcItem item;
		
		ItemAndType(String key, OpcItem item) {
			this.key = key;
			this.item = item;
		}
		
		@Override
		public String toString() {
			return item.getItemName();
		}
		
		public String getDescription() {
			return "KEY: <"+key+">, ITEM: <"+item+">, VARIANT TYPE: <"+_variantType+">";
		}
		
		/**
		 * Set by _readRegister from the first variant it sees; both write helpers refuse to write
		 * while this is null.
		 */
		private Integer _variantType;
		public Integer getVariantType() {
			return _variantType;
		}
		public void setVariantType(Integer _variantType) {
			this._variantType = _variantType;
		}
	}

	/**
	 * jopcSYNC carries every synchronous read and write; registerGroup is assigned only in
	 * createRegisterGroup and is passed to each of those calls.
	 */
	private final JOpc jopcSYNC;
	private OpcGroup registerGroup;
	private JEasyGrouper registerGrouper;
	
	/**
	 * Holds only non-complex registers, keyed by property key; complex ones live in
	 * complexRegisters instead.
	 */
	private Map<String, ItemAndType> registers;	
	
	private JEasyComplexRegisters complexRegisters;
	
	public JEasyRegisterIO(JOpc jopc, String serverName, RHSOfPropertyLineParserI rhsParser, FakeRegisterSubstitute fake, String regMappingsPropertyFile, int confirmSleepTime, List<ComplexName> complexNames) {
		super(regMappingsPropertyFile, fake, rhsParser, confirmSleepTime, complexNames);
		this.registers = new HashMap<String, ItemAndType>();
		this.complexRegisters = new JEasyComplexRegisters();
		
		Assert.notNull(jopc, "No jopcSYNC");
		Assert.notNull(serverName, "No serverName");
		Assert.notNull(rhsParser, "No parser");
		
		this.jopcSYNC = jopc;
		this.registerGrouper = new JEasyGrouper(jopc, true, serverName);
	}

	/**
	 * Same setup as the other constructor but with an empty complex-name list, so every property
	 * key is treated as a plain register.
	 */
	public JEasyRegisterIO(JOpc jopc, String serverName, RHSOfPropertyLineParserI rhsParser, FakeRegisterSubstitute fake, String regMappingsPropertyFile, int confirmSleepTime) {
		super(regMappingsPropertyFile, fake, rhsParser, confirmSleepTime, new ArrayList<ComplexName>());
		this.registers = new HashMap<String, ItemAndType>();
		this.complexRegisters = new JEasyComplexRegisters();
		
		Assert.notNull(jopc, "No jopcSYNC");
		Assert.notNull(serverName, "No serverName");
		Assert.notNull(rhsParser, "No parser");
		
		this.jopcSYNC = jopc;
		this.registerGrouper = new JEasyGrouper(jopc, true, serverName);
	}

    /**
     * Linear scan returning the first ComplexName whose keyName equals the key, or null when the
     * key is plain.
     */
    private ComplexName getComplex(String key) {
        ComplexName ret = null;
        for (int i=0; i<complexNames.size(); i++) {
            ComplexName complex = complexNames.get(i);
            if (complex.keyName.equals(key)) {
                ret = complex;
                break;
            }
        }
        return ret;
    }	

	/**
	 * Create a register group based on a Properties file of registers and what is in them
	 */
	@Override
	public void createRegisterGroup(Properties p, String groupName) {
		// Only one call per instance is expected: a second call finds registers already filled and
		// fails this assertion.
		Assert.isTrue(this.registers.isEmpty());
		
		List<OpcItem> items = new ArrayList<OpcItem>();
		
		// For 'non complex' registers, put them in a flat list
		for(Iterator<?> i = p.keySet().iterator(); i.hasNext();) {
			String key = (String)i.next();

            ComplexName complex = getComplex(key);
            if (complex == null) {
                String kv = (String)p.get(key);
                String itemName = this.parser.getRegisterName(kv);
                // Entries whose register name parses to the "do_not_need_to_know" marker get no
                // OPC item and cannot be looked up later.
                if (itemName.equals("do_not_need_to_know")) {
                    continue;
                }
                ItemAndType rr = this.createItemAndType(key, itemName, items);
                this.registers.put(key, rr);
            } else {
                // Put 'complex' ones in their own lists, with the read inhibitor stored separately
                String kv = (String)p.get(key);
                String reg1 = this.parser.getRegisterName(kv);
                List<ItemAndType> list = complexRegisters.getItems(complex);
                List<String> suffixes = complex.innerNames;
                for (int j=0; j<suffixes.size(); j++) {
                    String suffix = suffixes.get(j);
                    // Each inner name becomes its own item under the same key, e.g. register "R"
                    // with inner names [a, b] yields items "R.a" and "R.b", in list order.
                    ItemAndType rr = this.createItemAndType(key, reg1+"."+suffix, items);
                    list.add(rr);
                }
                
                // The read inhibitor is added to the same items list, so it is checked into the
                // group along with the data items.
                ItemAndType rr = this.createItemAndType(key, reg1+"."+complex.readInhibitor, items);
                complexRegisters.setReadInhibitor(complex, rr);
            }
		}
		// Returns before building a group when no plain register was mapped, even if complex items
		// were created, leaving registerGroup unset.
		if (registers.isEmpty()) {
			return;
		}
		
		registerGroup = new OpcGroup(groupName, true, 0, 0.0F);	
		this.registerGrouper.chkinGroupAndItems(registerGroup, items);
	}
	
	/**
	 * Adding the new item to the shared list is what gets it checked into the group later; the
	 * returned wrapper starts with no variant type.
	 */
	private ItemAndType createItemAndType(String key, String opcName, List<OpcItem> items) {
		OpcItem item = new OpcItem(opcName, true, "");
		items.add(item);
		return new ItemAndType(key, item);
	}

	/**
	 * Read the value of a register - and handle one which must be substituted b/c it's not physically
	 * located on the PLC
	 */
	@Override
	public RegisterReading readRegister(String availableRegisterKeyOrFullPLCRegisterAddress, boolean asNumber) {
		RegisterReading ret;
		// A substituted key never reaches getRegister, so it need not exist in the register map.
		if (this.fakeRegisterSubstitute.isToBeReadSubstituted(availableRegisterKeyOrFullPLCRegisterAddress)) {
			ret = this.fakeRegisterSubstitute.read(availableRegisterKeyOrFullPLCRegisterAddress);
		} else {
			ret = this._readRegister(getRegister(availableRegisterKeyOrFullPLCRegisterAddress), asNumber);
		}
		return ret;
	}
	
    /**
     * Treats an inhibitor value of exactly 1 as "fully written"; a reading that is not okay is
     * mapped to -1, so it also counts as mid-write. For example, a value of 0 logs a warning and
     * returns false.
     */
    private boolean isCompletelyWritten(RegisterReading reading) {
        Integer writtenToDbg;
        if (!reading.isValueOkay()) {
            Err.pr("ERROR: Not okay: "+reading);
            writtenToDbg = -1;
        } else {
            writtenToDbg = reading.getValueAsInteger();
        }
        boolean completelyWrittenTo = writtenToDbg.equals(1);
        if (!completelyWrittenTo) {
            Err.pr("WARNING: Currently being written to b/c Integer value of "+reading.registerName+" is: "+writtenToDbg);
        }
        return completelyWrittenTo;
    }
    
    /** find and read all 'complex' registers - whenever a full list of them is found to be read
     * then return all their values.  If it is found in the read that the set has not been completely
     * written to (e.g., only some registers with new values and then other with old values because
     * this read in right in the middle of the write), then return null and tell the caller to
     * read again immediately
     */
    @Override
    public List<RegisterReading> readComplexRegister(String keyName, boolean asNumber, String caller) {
        // Only numeric reads are supported; the inhibitor's Integer comparison depends on it.
        Assert.isTrue(asNumber, "Currently only works for numbers");
        List<RegisterReading> ret = new ArrayList<RegisterReading>();
        
        ComplexName name = this.complexRegisters.getByKeyName(keyName);
        
        // First read the determination of whether they are currently being updated
        ItemAndType readInhibitor = this.complexRegisters.getReadInhibitor(name);
        // The inhibitor is read before and after the data items; if either read is not 1 the
        // method returns null rather than a partial list, and the caller is expected to retry.
        RegisterReading rr = this._readRegister(readInhibitor, asNumber);
        if (!isCompletelyWritten(rr)) {
            Err.pr("WARNING: Complex register "+keyName+" was being written to at start of read, so "
                    + "returning null and caller: "+caller+", will try again");
            return null;
        }
        
        // Read all the registers
        List<ItemAndType> items = this.complexRegisters.getItems(name);
        for (int i=0; i<items.size(); i++) {
            rr = this._readRegister(items.get(i), asNumber);
            ret.add(rr);
        }
            
        // Read again the determination of whether they are currently being updated
        // Return null if they are now, b/c read started when they were being written to
        rr = this._readRegister(readInhibitor, asNumber);
        if (!isCompletelyWritten(rr)) {
            Err.pr("WARNING: Complex register "+keyName+" has been written to during read, "
                    + "so the result is being discarded and caller: "+caller+", will try again");
            return null;
        }
        
        return ret;
    }
	
	/** Return OPC name for register 
	 */
	@Override
	public String getRegisterName(String key) {
		String ret = null;
		ItemAndType rr = this.registers.get(key);
		if (rr != null) {
			ret = rr.toString();
		} 
		return ret;
	}
	
	/**
	 * With NO_VARIANT false, _readRegister always decodes values through a VariantHandler rather
	 * than through toString.
	 */
	private static final Boolean NO_VARIANT = false;

	/**
	 * Read the value of a register
	 */
	private RegisterReading _readRegister(ItemAndType item, boolean asNumber) {
		
		// The reading is named after the OPC item; on a read failure the exception is stored, no
		// value is set and the reading ends up in error.
		RegisterReading ret = new RegisterReading(item.item.getItemName());
		OpcItem itemRead = null;
	
		try {
			itemRead = this.jopcSYNC.synchReadItem(this.registerGroup, item.item);	
		} catch(SynchReadException e) {
			e.printStackTrace();
			Err.pr("WARNING: Not able to read: <"+item.item.getItemName()+">");
			ret.setException(e);
		}
		
		Object value = null;
		if (NO_VARIANT) {
			if (itemRead != null) {
				value = itemRead.getValue().toString();
			}
		} else {
			if (itemRead != null) {
				Variant variant = itemRead.getValue();
				Assert.isFalse(variant == null, "No value in item <"+item+">");
				
				AbstractSupportedJEasyVariant handler;
				// The variant type is recorded only once, from the first successful read, while
				// decoding always uses the current variant's own type.
				if (item.getVariantType() == null) {
					item.setVariantType(variant.getVariantType());
				}
				
				handler = VariantHandler.getHandler(variant.getVariantType());
				value = handler.read(variant);
			} else {
				Err.pr("WARNING: itemRead is null so NO variant type to discover (or value to get) from <"+item.getDescription()+">");
			}
		}
		
		
		if (value != null) {
			// Bit reads go through PLCBit.readValue, storing both the Boolean and its string form;
			// numeric reads store the decoded value unchanged.
			if (!asNumber) {
				Boolean b = PLCBit.readValue(value);
				ret.setRegisterValue(b.toString());
				ret.setValue(b);
			} else {
				ret.setRegisterValue(value.toString());
				ret.setValue(value);
			}
		}
		
		// A reading is in error when the read threw or the OPC quality flag is false.
		if (itemRead != null) {
			ret.setInError(itemRead.isQuality() != true);
		} else {
			ret.setInError(true);
		}

		return ret;
	}
	
	/**
	 * Needs a variant type learned from an earlier read; encodes the value with that type's
	 * handler, writes synchronously, then calls afterRead in number mode.
	 */
	private WriteResult _writeNumberRegister(ItemAndType item, Object value, boolean verify, 
			Object quickVerifyFailValue) {
		Assert.notNull(value, "Never expect to be writing a null, only an Integer");

		pr("Using: <"+item.getDescription()+"> are going to write number value: <"+value+">");
		
		WriteResult ret;		
		
		// Get the variantType
		Integer variantType = item.getVariantType();
		if (variantType == null) {
			Err.error("Can't get variantType from: <"+item+"> when was trying to set it to number <"+value+">");
			ret = WriteResult.falseInstance();
		} else {
			AbstractSupportedJEasyVariant handler = VariantHandler.getHandler(variantType);
			pr("Handler will write value with: <"+handler+">");	

			item.item.setValue(handler.write(value));
			
			try {
				this.jopcSYNC.synchWriteItem(this.registerGroup, item.item);
				ret = WriteResult.trueInstance();
			} catch (SynchWriteException e) {
				ret = WriteResult.falseInstance(e);
			}
			// afterRead runs even without verify, because in number mode it then sleeps three
			// confirmation periods before returning.
			if (ret.okay) {
				afterRead(item, value, verify, quickVerifyFailValue, true);
			}
		}
		return ret;
	}
	
	private WriteResult _writeOnOffRegister(ItemAndType item, Object value, boolean verify, 
	        Object quickVerifyFailValue) {
		Assert.notNull(value, "Never expect to be writing a null, only T/F");
		
		WriteResult ret;	
		
		// This pre-read skips redundant writes, and on a first use it also records the variant
		// type, so the null check below can pass.
		RegisterReading readingBefore = this._readRegister(item, false);
		if ((readingBefore.isValueOkay()) && (readingBefore.valueEquals(value))) {
			Err.pr("No need to write as value for "+item.key+" set already to "+readingBefore);
			ret = WriteResult.trueInstance();
		} else if (item.getVariantType() == null) {
			Err.error("Can't get variantType from: <"+item+"> when was trying to set it to on/off <"+value+">");
			ret = WriteResult.falseInstance();
		} else {
		
			AbstractSupportedJEasyVariant handler = VariantHandler.getHandler(item.getVariantType()); 

			// The Boolean is first converted to the PLC's native bit form by PLCBit, then encoded
			// by the variant handler.
			Object nativeValue = PLCBit.writeValue((Boolean)value);
			item.item.setValue(handler.write(nativeValue));	
			try {
			    //item should be written to
				jopcSYNC.synchWriteItem(this.registerGroup, item.item);
				Err.pr(AppNote.READ_TUBE, "Done synchWriteItem to <"+item.item.getItemName()+"> and no error setting to "+value);
				ret = WriteResult.trueInstance();
			} catch (SynchWriteException e) {
				ret = WriteResult.falseInstance();				
				Err.pr(AppNote.READ_TUBE, "Done synchWriteItem to <"+item.item.getItemName()+"> and FAILURE");
			}
			
			if (ret.okay) {
				// Unlike number writes, unverified on/off writes return without any pause.
				if (verify) {
					afterRead(item, value, verify, quickVerifyFailValue, false);
				}
			}
		}
		return ret;
	}


    /**
     * Verification polls up to VERIFY_MAX_TIMES times, sleeping confirmationSleepTime before each
     * read. It stops on a match or on quickVerifyFailValue, and a failed verification is only
     * logged without changing the caller's WriteResult.
     */
    private void afterRead(ItemAndType item, Object value, boolean verify,
            Object quickVerifyFailValue,
            boolean asNumber) {
        
        String method;
        boolean easyS7readNeeded;
        if (asNumber) {
            easyS7readNeeded = true;
            method = "writeNumberRegister";
        } else {
            easyS7readNeeded = false;
            method = "writeOnOffRegister";
        }
		if (verify) {
            Err.pr("Wrote <"+value+"> to the PLC for <"+item.item.getItemName()+">. Will now verify "
                    + "(with small pauses)");
			
			int waits = VERIFY_MAX_TIMES;
			boolean hasRead = false;
            boolean quickFail = false;
            int notReadIndex = 0;
            RegisterReading lastReading = null;
			// The loop ends early through the break on a match, or through quickFail when the fail
			// value is seen.
			for (int i=0; i<waits && (quickFail == false); i++) {
				Utils.sleep(this.confirmationSleepTime);
				RegisterReading reading = this._readRegister(item, asNumber);
				
				lastReading = reading;

				// Readings that are not okay are neither matched nor counted; the loop just waits
				// and reads again.
				if (reading.isValueOkay()) {
					if (reading.valueEquals(value)) {
						hasRead = true;
						Err.pr(AppNote.READ_TUBE, "Done synchWriteItem to <"+item.item.getItemName()+"> and VERIFIED READ");
						break;
					}

					if (quickVerifyFailValue != null) {
						if (reading.valueEquals(quickVerifyFailValue)) {
							Err.pr("afterRead() of "+item.item.getItemName()+" not verified at iteration: "+i+" b/c: "+
									reading.getValueDbg()+", not equal just written: "+value+", HOWEVER got quickFail value: "+
									quickVerifyFailValue);
							quickFail = true;
						} else {
							Err.pr("afterRead() of "+item.item.getItemName()+" not verified at iteration: "+i+" b/c: "+
									reading.getValueDbg()+", not equal just written: "+value+", nor got quickFail value: "+
									quickVerifyFailValue);
							// notReadIndex counts okay-but-different readings, so two mismatches
							// followed by a match later log "iteration: 3".
							notReadIndex++;
						}
					} else {
						Err.pr("afterRead() of "+item.item.getItemName()+" not verified at iteration: "+i+" b/c: "+
								reading.getValueDbg()+", not equal just written: "+value);
						notReadIndex++;
					}
				}
			}
			
			// Panic and log if the read never was the written:
			if (!hasRead) {
                Err.pr("WARNING: (JEasy,_"+method+") Seemingly could not write " +
									value+" of type "+value.getClass().getName()+" to " +
									item.key+" where value remains stubbornly (or quickFailed) at "+
									lastReading+" of type "+lastReading.valueClassName());
				return;
			} else { 
				if (notReadIndex > 0) {
					Err.pr("\tWas finally verified after READ at iteration: "+(notReadIndex+1));
				}
			}
		} else {
			// Only number writes (easyS7readNeeded) pause here, for three times the confirmation
			// sleep.
			if (easyS7readNeeded) {
				// Unverified number writes still get a pause before the next write
				Utils.sleep(this.confirmationSleepTime*3);
			}
			
		}
    }
	
	@Override
	public WriteResult writeNumberRegister(String availableRegisterKeyOrFullPLCRegisterAddress, 
			Object value, boolean verify, Object quickVerifyFailValue) {
		// Goes straight to the PLC item; unlike writeOnOffRegister, no fake substitute is
		// consulted.
		return this._writeNumberRegister(getRegister(availableRegisterKeyOrFullPLCRegisterAddress), value, verify, quickVerifyFailValue);
	}

	@Override
	public WriteResult writeOnOffRegister(String availableRegisterKeyOrFullPLCRegisterAddress, Object value, boolean verify) {
		WriteResult ret;
		// The substitute returns true when it handled the key itself; otherwise the PLC write runs
		// without a quick-fail value.
		if (this.fakeRegisterSubstitute.write(availableRegisterKeyOrFullPLCRegisterAddress, value)) {
			ret = WriteResult.trueInstance();
		} else {
			ret = this._writeOnOffRegister(getRegister(availableRegisterKeyOrFullPLCRegisterAddress), value, verify, null);
		}
		return ret;
	}
	
	/**
	 * Looks up plain registers only: complex keys are never in this map. On a miss, every known
	 * register is printed before the error is reported.
	 */
	private ItemAndType getRegister(String key) {
		ItemAndType item = this.registers.get(key);
		if (item == null) {
			Err.pr("All Registers to choose from:");
			Print.prMap(this.registers);
			Err.error("(JEasy) Could not find a register for: <"+key+">");
		}
		printVariantType(item, key);

		return item;
	}
	
	private void printVariantType(ItemAndType item, String key) {
		if (item != null) {
			if (item.getVariantType() == null) {
				pr("FIRST TIME: (JEasy) Found a register with no variant type for: <"+key+">");
			} else {
				pr("(JEasy) Found a register for: <"+key+">. It has variant type: "+item.getVariantType());
			}
		}
	}
	
	@Override
	protected List<String> getRegisterNames() {
		// The names are the keys of the plain-register map, so complex and skipped entries are not
		// included.
		return Utils.getListOfMapsStringKeys(this.registers);
	}

	/**
	 * DEBUG is false, so pr discards all of its messages.
	 */
	private static boolean DEBUG = false;
	void pr(String s) {
		if (!DEBUG) {
			return;
		}
		Err.pr(s);
	}
}
