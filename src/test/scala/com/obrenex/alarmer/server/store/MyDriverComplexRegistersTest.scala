/*
 * Checks that MyDriverComplexRegisters keeps item names and a read inhibitor separately for each
 * ComplexName, and that lookup by the name's first constructor argument returns an Option. Each
 * test builds its own registers instance, so no state carries between tests.
 */
package com.obrenex.alarmer.server.store

import java.util.Arrays

import org.junit.jupiter.api.Assertions.{assertEquals, assertNull, assertThrows}
import org.junit.jupiter.api.Test

/**
 * Complex items and the read inhibitor are kept per complex name.
 */
class MyDriverComplexRegistersTest {
	val timestamp = new ComplexName("Sequence_Timestamp", Arrays.asList("Year", "Month"), "Completely_Written")
	val sequence = new ComplexName("Sequence", Arrays.asList("Index"), "Completely_Written")

	@Test
	def keepsItemsAndInhibitorPerComplexName(): Unit = {
		val registers = new MyDriverComplexRegisters
		registers.addComplexItem(timestamp, "TS.Year")
		registers.addComplexItem(sequence, "SQ.Index")
		// This timestamp item comes after a sequence item, so the later assertion shows that each
		// name's items are kept apart in the order they were added.
		registers.addComplexItem(timestamp, "TS.Month")
		registers.setReadInhibitor(timestamp, "TS.Completely_Written")
		assertEquals(Seq("TS.Year", "TS.Month"), registers.getItems(timestamp).toSeq)
		assertEquals(Seq("SQ.Index"), registers.getItems(sequence).toSeq)
		assertEquals("TS.Completely_Written", registers.getReadInhibitor(timestamp))
		// Only timestamp was given an inhibitor, so the sequence lookup must yield null rather
		// than throw.
		assertNull(registers.getReadInhibitor(sequence))
		assertEquals(Some(sequence), registers.getByKeyName("Sequence"))
		// "Sequence_Lock" matches no registered name, so None is expected.
		assertEquals(None, registers.getByKeyName("Sequence_Lock"))
	}

	@Test
	def readInhibitorMustBeCompletelyWritten(): Unit = {
		val registers = new MyDriverComplexRegisters
		// "TS.Year" does not end in "Completely_Written", so it is rejected, and the rejected call
		// must leave no inhibitor stored.
		assertThrows(classOf[RuntimeException], () => registers.setReadInhibitor(timestamp, "TS.Year"))
		assertNull(registers.getReadInhibitor(timestamp))
	}
}
