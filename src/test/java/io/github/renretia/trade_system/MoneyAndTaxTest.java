/*
 * Checks the money and fax subcommands: pay between players, get of one's own or another player's
 * balance, the op-only add, remove, set and reload, and fax set and get for three tax brackets.
 * Balances are read back through money get, which prints whole numbers, while pay and set echo the
 * amount with a decimal.
 */
package io.github.renretia.trade_system;

import static org.junit.Assert.assertTrue;

import console.Console;

import org.junit.Test;

public class MoneyAndTaxTest {
	private final Console console = new Console();

	private String run(String... lines) {
		return console.run(lines);
	}

	@Test
	public void payMovesMoneyAndIsRefusedWithoutEnough() {
		run("join A", "join B", "op A", "A /trade_system money add A 100");
		String out = run("A /trade_system money pay B 30", "A /trade_system money get", "B /trade_system money get", "B /trade_system money pay A 31",
				"B /trade_system money get");
		assertTrue(out.contains("[A] [§e经济系统:金钱§f] 你有 70 元"));
		assertTrue(out.contains("[B] [§e经济系统:金钱§f] A 向你支付了 30.0 元"));
		assertTrue(out.contains("[B] [§e经济系统:金钱§f] 你没有足够的货币"));
		// B's balance after the refused pay of 31 appears later in the output and is still 30, so
		// the refusal moved nothing.
		assertTrue(out.lastIndexOf("[B] [§e经济系统:金钱§f] 你有 30 元") > out.indexOf("你没有足够的货币"));
		// A fractional amount moves the same whole units out of one balance and into the other.
		out = run("A /trade_system money pay B 1.5", "A /trade_system money get", "B /trade_system money get");
		// 70 and 30 become 69 and 31, so one unit moved each way for 1.5.
		assertTrue(out.contains("[A] [§e经济系统:金钱§f] 你有 69 元") && out.contains("[B] [§e经济系统:金钱§f] 你有 31 元"));
	}

	@Test
	public void getOfAnotherPlayerNeedsPermissionLevelOne() {
		run("join A", "join B", "op A", "A /trade_system money add B 7");
		assertTrue(run("A /trade_system money get B").contains("[A] [§e经济系统:金钱§f] B 有 7 元"));
		assertTrue(run("B /trade_system money get A").contains("[B] [§e经济系统:金钱§f] 你的权限等级不足"));
	}

	@Test
	public void addAndRemoveAreForOpsAndRemoveStopsAtZero() {
		run("join A", "join B", "op A");
		assertTrue(run("B /trade_system money add B 50").contains("你没有足够的权限"));
		// 50 − 20 leaves 30. Removing 999 from 30 then leaves 0 rather than a negative balance.
		String out = run("A /trade_system money add B 50", "A /trade_system money remove B 20", "B /trade_system money get", "A /trade_system money remove B 999",
				"B /trade_system money get");
		assertTrue(out.contains("[B] [§e经济系统:金钱§f] 你有 30 元"));
		assertTrue(out.contains("[B] [§e经济系统:金钱§f] 你有 0 元"));
	}

	@Test
	public void setIsForOpsAndShowsInGet() {
		run("join A", "join B", "op A");
		String out = run("B /trade_system money set B 500", "B /trade_system money get");
		assertTrue(out.contains("[B] [§e经济系统:金钱§f] 你没有足够的权限"));
		assertTrue(out.contains("你有 0 元"));
		out = run("A /trade_system money set B 42", "B /trade_system money get");
		assertTrue(out.contains("[A] [§e经济系统:金钱§f] 你将 B 的金钱设置为 42.0 元"));
		assertTrue(out.contains("[B] [§e经济系统:金钱§f] 你有 42 元"));
	}

	@Test
	public void reloadMakesTheObjectiveAndKeepsBalances() {
		run("join A", "op A");
		// The level's lookup for money is null until reload creates it. A later reload keeps the
		// 12 added in between.
		assertTrue(console.level.m_6188_().m_83477_("money") == null);
		run("A /trade_system money reload");
		assertTrue(console.level.m_6188_().m_83477_("money") != null);
		String out = run("A /trade_system money add A 12", "A /trade_system money reload", "A /trade_system money get");
		assertTrue(out.contains("你有 12 元"));
	}

	@Test
	public void faxGetShowsEachBracketWithItsRate() {
		run("join A");
		// The first number of fax set picks the bracket, 1 to 3, and the second sets its percent.
		// get then lists 0-500, 501-1000 and over 1000 with 5, 10 and 20 percent. A was never made
		// op.
		String out = run("A /trade_system fax set 1 5", "A /trade_system fax set 2 10", "A /trade_system fax set 3 20", "A /trade_system fax get");
		assertTrue(out.contains("[A] [§e经济系统:税务§f] 设置税为:5.0%"));
		assertTrue(out.contains("[A] [§e经济系统:税务§f] 0-500需交:5.0% 501-1000需交:10.0% 1001以上需交:20.0%"));
	}
}
