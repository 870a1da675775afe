/*
 * Combines several FakeRegisterSubstitute instances. Reads go to the first one, in list order,
 * that claims the key, while writes are offered to all of them.
 */
package com.obrenex.server.store;

import java.util.List;

public class CompositeFakeSubstitute extends FakeRegisterSubstitute {

	private final List<FakeRegisterSubstitute> list;

	public CompositeFakeSubstitute(List<FakeRegisterSubstitute> list) {
		this.list = list;
	}

	@Override
	public boolean isToBeReadSubstituted(String logicalKeyName) {
		boolean returnee = false;
		for (int i = 0; i < list.size(); i++) {
			FakeRegisterSubstitute substitute = list.get(i);
			if ( substitute.isToBeReadSubstituted(logicalKeyName) ) {
				returnee = true;
				break;
			}
		}
		return returnee;
	}

	@Override
	public RegisterReading read(String logicalKeyName) {
		// Stays null when no substitute claims the key.
		RegisterReading returnee = null;
		for (int i = 0; i < list.size(); i++) {
			FakeRegisterSubstitute substitute = list.get(i);
			if ( substitute.isToBeReadSubstituted(logicalKeyName) ) {
				returnee = substitute.read(logicalKeyName);
				break;
			}
		}
		return returnee;
	}

	@Override
	public boolean write(String logicalKeyName, Object dataToWrite) {
		boolean returnee = false;
		// There is no break, so every substitute receives the write, and the result is true if any
		// of them accepted it.
		for (int i = 0; i < list.size(); i++) {
			FakeRegisterSubstitute substitute = list.get(i);
			if (substitute.write(logicalKeyName, dataToWrite) ) {
				returnee = true;
			}
        }
		return returnee;
	}
}
