package com.obrenex.server.store;

/**
 * Purpose:
 *   Holds the full item name, item type and item name parsed from a semicolon-separated line,
 *   together with the branch info (server name, branch name) of the item.
 *   
 * Responsibilities:
 *   (1) Know this stuff, and be populated, be fetched, etc
 *   
 * Collaborators: None
 *
 */
class ItemInfo {

	String fullItemName;
	String itemType;
	String itemName;
	
	BranchInfo branchInfo;
	
	ItemInfo(String line, BranchInfo branchInfo) {
		
		// The line needs at least three ';' fields or indexing throws. Extra fields are ignored.
		// Trailing empty fields are dropped by split, so "a;b;" fails.
		String[] parts = line.split(";");
		
		fullItemName = parts[0].trim();
		itemType = parts[1].trim();
		itemName = parts[2].trim();
		
		this.branchInfo = branchInfo;
	}
	
	@Override
	public String toString() {
		
		StringBuilder result = new StringBuilder();
		
		result
			.append("fullItemName: <").append(fullItemName).append("> ")
			.append("itemType: <").append(itemType).append("> ")
			.append("itemName: <").append(itemName).append(">")
			.append("serverName: <").append(branchInfo.serverName).append(">")
			.append("branchName: <").append(branchInfo.branchName).append(">");
		
		return result.toString();
	}
	
}
