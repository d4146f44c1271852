/*
 * Checks the contract items through the console. A contract file in the main hand gets its party A
 * and party B from contract set. An encapsulation contract used with that file in the off hand
 * opens a screen whose Next button seals the file's item slots into it, and party A's termination
 * then pays those items to party B. fileOpenBeside builds the shared start, and assertions read
 * chat lines, the screen text from screen, and hand and inventory contents from inv.
 */
package io.github.renretia.trade_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import console.Console;

import org.junit.Test;

public class ContractTest {
	private final Console console = new Console();

	private String run(String... lines) {
		return console.run(lines);
	}

	/** A is party A, B party B; B holds an encapsulation contract with the file in the off hand, its screen open. */
	private String fileOpenBeside() {
		// A sets itself as party A and gives the file to B, who sets itself as party B. swap then
		// moves the file to B's off hand, freeing the main hand for the encapsulation contract.
		run("join A", "join B", "A hold scarborough_fair:contract_file", "A /trade_system contract set playerA", "A give B", "B /trade_system contract set playerB",
				"B swap", "B hold scarborough_fair:encapsulation_contract");
		return run("B use", "B screen");
	}

	@Test
	public void setPartiesNeedsTheFileInTheMainHand() {
		run("join A", "A hold minecraft:stone");
		assertTrue(run("A /trade_system contract set playerA").contains("[A] [§e经济系统:合同§f] 请先拿着合同文件"));
		run("A hold scarborough_fair:contract_file");
		assertTrue(run("A /trade_system contract set playerA").contains("[A] [§e经济系统:合同§f] 已设置甲方为 A"));
		assertTrue(run("A /trade_system contract set playerB").contains("[A] [§e经济系统:合同§f] 已设置乙方为 A"));
	}

	@Test
	public void encapsulateThenTerminate() {
		String out = fileOpenBeside();
		assertTrue(out.contains("[B] [§e经济系统:合同§f] 该合同未封装,无法打开"));
		assertTrue(out.contains("B sees: Contract File: Player A | A | Player B | B <Next>"));
		// Slots 0 to 2 are the file's item slots. Next seals them, closes the screen and uses up
		// the file in the off hand, leaving one encapsulation contract in the main hand.
		out = run("B slot 0 minecraft:diamond 3", "B slot 1 minecraft:gold_ingot 2", "B slot 2 minecraft:emerald 1", "B click Next", "B screen", "B inv");
		assertTrue(out.contains("[B] [§e经济系统:合同§f] 封装成功"));
		assertTrue(out.contains("B sees: no screen"));
		assertTrue(out.contains("B holds scarborough_fair:encapsulation_contract x1, off hand nothing"));
		out = run("B give A", "A use", "A screen", "A close");
		assertTrue(out.contains("A sees: Encapsulation Contract: Player A | A | Player B | B"));
		// A's contract is gone. B gets the three stacks in slot order: the first into its empty
		// main hand, the rest into inventory slots 1 and 2.
		out = run("A /trade_system contract termination B", "A inv", "B inv");
		assertTrue(out.contains("[A] [§e经济系统:合同§f] 你与 B 的合同关系已结束,作为酬劳, B 将获得:\"3 diamond,2 gold_ingot,1 emerald\""));
		assertTrue(out.contains("[B] [§e经济系统:合同§f] 你与 A 的合同关系已结束"));
		assertTrue(out.contains("A holds nothing"));
		assertTrue(out.contains("B holds minecraft:diamond x3, off hand nothing, inventory [1: minecraft:gold_ingot x2, 2: minecraft:emerald x1]"));
	}

	@Test
	public void nextWithAFileWhosePartiesWereNeverSet() {
		run("join B", "B hold scarborough_fair:encapsulation_contract", "B hold scarborough_fair:contract_file 1 off", "B use", "B slot 0 minecraft:diamond 3");
		String out = run("B click Next", "B inv");
		assertTrue(out.contains("[B] [§e经济系统:合同§f] 合同未定义乙方"));
		assertTrue(out.contains("B holds scarborough_fair:encapsulation_contract x1, off hand scarborough_fair:contract_file x1"));
	}

	@Test
	public void anEncapsulatedContractIsNotEncapsulatedAgain() {
		fileOpenBeside();
		// After the first seal, a fresh file is given parties and opened beside the already sealed
		// contract. Its Next is refused, closes the screen and keeps both items.
		run("B click Next", "B hold scarborough_fair:contract_file 1 off", "B swap", "B /trade_system contract set playerA", "B /trade_system contract set playerB",
				"B swap", "B use", "B slot 0 minecraft:stone 9");
		String out = run("B click Next", "B screen", "B inv");
		assertTrue(out.contains("[B] [§e经济系统:合同§f] 不能使用已经封装过的封装合同"));
		assertTrue(out.contains("B sees: no screen"));
		assertTrue(out.contains("B holds scarborough_fair:encapsulation_contract x1, off hand scarborough_fair:contract_file x1"));
	}

	@Test
	public void terminationOnlyByPartyAAndOnlyForPartyB() {
		fileOpenBeside();
		run("join C", "B click Next", "B give A");
		// All three give empty output: C is no party, B is party B, and C is not A's party B. A
		// still holds the contract, so none of them ran.
		assertEquals("", run("C /trade_system contract termination B", "B /trade_system contract termination A", "A /trade_system contract termination C"));
		assertTrue(run("A inv").contains("A holds scarborough_fair:encapsulation_contract x1"));
	}

	@Test(timeout = 5000)
	public void shiftClickFillsTheFileThatNextEncapsulates() {
		fileOpenBeside();
		// Menu slot 10 is inventory slot 16.
		run("B slot 10 minecraft:diamond 3", "B shift 10");
		assertTrue(run("B click Next", "B inv").contains("B holds scarborough_fair:encapsulation_contract x1, off hand nothing, inventory []"));
		assertTrue(run("B give A", "A /trade_system contract termination B").contains("B 将获得:\"3 diamond,"));
	}
}
