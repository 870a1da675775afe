/*
 * Stores a sequence of string items and a read-inhibitor marker for each ComplexName, in an
 * immutable map that is replaced on change. Every accessor goes through getCN, which inserts an
 * empty entry on the first lookup, so reads add keys too.
 */
package com.obrenex.alarmer.server.store

import com.obrenex.common.utils.SeaDef

import scala.collection.mutable.Seq

class MyDriverComplexRegisters {

	class ComplexItems(var items: Seq[String], var readInhibitor: String) { //readInhibitor: must ends with "Completely_Written"
		def this() = {
			// A new entry starts with no items and a null inhibitor, which getReadInhibitor
			// returns until it is set.
			this(Seq(), null)
		}
	}

	var registers: Map[ComplexName, ComplexItems] = Map()

	private[this] def getCN(cN: ComplexName): ComplexItems = {
		registers.get(cN) match {
			case Some(items) => items
			case None =>
				val newItems = new ComplexItems()
				registers = registers updated(cN, newItems)
				newItems
		}
	}

	def getItems(cN: ComplexName): Seq[String] = {
		getCN(cN).items
	}

	def getReadInhibitor(cN: ComplexName): String = {
		getCN(cN).readInhibitor
	}

	def setReadInhibitor(cN: ComplexName, item: String): Unit = {
		SeaDef.isTrue(item.endsWith("Completely_Written"), "Should end with Completely_Written: " + item)
		getCN(cN).readInhibitor = item
	}

	def getByKeyName(keyName: String): Option[ComplexName] = {
		// Scans the map linearly and keeps the first key with this keyName; map order decides
		// among duplicates.
		registers.find((tp) => {
			tp._1.keyName == keyName
		}) match {
			case Some((name, _)) => Some(name)
			case None => None
		}
	}

	def addComplexItem(cN: ComplexName, complexItem: String): Unit = {
		val items = getCN(cN)
		items.items = items.items :+ complexItem
	}
}
