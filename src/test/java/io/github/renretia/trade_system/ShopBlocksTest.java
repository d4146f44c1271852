/*
 * Checks the two shop blocks through their screens. The system shop opens only for ops and has
 * price and purchase-limit fields and a reset button. The player shop has price and earnings
 * fields and a 取钱 withdraw button that pays the owner less tax. The tests also cover shop get and
 * delete where there is no shop or it belongs to someone else, and shift-clicking goods between
 * the inventory and the shop slot. screen returns one line listing labels, field values, slots and
 * buttons in angle brackets.
 */
package io.github.renretia.trade_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import console.Console;

import org.junit.Test;

public class ShopBlocksTest {
	private final Console console = new Console();

	private String run(String... lines) {
		return console.run(lines);
	}

	@Test
	public void opensEachShopAndSavesItsPrice() {
		run("join A", "op A", "A place scarborough_fair:system_shop 5 64 5", "A place scarborough_fair:player_shop 7 64 7", "A useblock 5 64 5");
		// A new system shop shows price and limit as 0.0 and its slots empty.
		assertEquals("A sees: System Shop: 商品 | 单价 | 购买次数限制 | 0.0 | 0.0 | [] | [] <Save> <重置限制>\n", run("A screen"));
		String out = run("A type OnceMoneyCount 12", "A type Limit 3", "A click Save", "A screen", "A /trade_system shop get 5 64 5");
		assertTrue(out.contains("A sees: System Shop: 商品 | 单价 | 购买次数限制 | 12.0 | 3.0 |"));
		assertTrue(out.contains("物品价格:12.0"));
		// The reset button sets the limit field back to 0.0, while the price stays 12.0.
		out = run("A click 重置限制", "A screen");
		assertTrue(out.contains("| 12.0 | 0.0 |"));
		// The player shop is made again at 7 64 7 through shop create, which needs the gamerule at
		// 1 and then shows A as owner.
		run("A close", "A /trade_system shop delete 7 64 7", "gamerule maxShopCanCreat 1", "A tp 7 65 7", "A /trade_system shop create", "A useblock 7 64 7");
		assertEquals("A sees: Player Shop: 商品 | 单价 | 0.0 | 目前所得钱数: | 0.0 | [] <Save> <取钱>\n", run("A screen"));
		out = run("A type OnceMoneyCount 8", "A click Save", "A screen", "A /trade_system shop get 7 64 7");
		assertTrue(out.contains("A sees: Player Shop: 商品 | 单价 | 8.0 |"));
		assertTrue(out.contains("物品价格:8.0 商店主人:A"));
	}

	@Test
	public void systemShopClosesAtOnceForPlayersWithoutPermission() {
		run("join A", "join B", "op A", "A place scarborough_fair:system_shop 5 64 5");
		// B is not op, so the screen closes at once. The exact match shows nothing else was
		// printed.
		assertEquals("B sees: no screen\n", run("B useblock 5 64 5", "B screen"));
	}

	@Test
	public void playerShopSaveNeedsTheOwnerAndANumber() {
		run("join A", "join B", "gamerule maxShopCanCreat 1", "A tp 3 65 3", "A /trade_system shop create", "A useblock 3 64 3", "A type OnceMoneyCount abc");
		assertTrue(run("A click Save").contains("单价不是数字: abc"));
		run("A close", "B useblock 3 64 3", "B type OnceMoneyCount 99");
		assertTrue(run("B click Save").contains("[B] [§e经济系统:商店§f] 这不是你的商店"));
		assertTrue(run("B /trade_system shop get 3 64 3").contains("物品价格:0.0"));
	}

	@Test
	public void withdrawPaysTheOwnerLessTheBracketsTax() {
		run("join A", "join B", "op A", "gamerule maxShopCanCreat 1", "A tp 3 65 3", "A /trade_system shop create", "A /trade_system fax set 1 10",
				"A /trade_system fax set 2 20", "A /trade_system fax set 3 50", "A useblock 3 64 3", "A slot 0 minecraft:stone 64", "A close",
				"A /trade_system money set B 10000", "B tp 3 65 3");
		// Each pair is a price and A's balance after withdrawing one sale at that price, with
		// rates of 10, 20 and 50 percent. 500 is in the first bracket, so 500 − 50 = 450. 1000 is
		// in the second, so 1000 − 200 = 800. 1001 is in the third, so 1001 − 500.5 is shown as
		// 500. The withdraw message gives the untaxed price, and A is reset to 0 after each round.
		for (String[] bracket : new String[][]{{"500", "450"}, {"1000", "800"}, {"1001", "500"}}) {
			run("A useblock 3 64 3", "A type OnceMoneyCount " + bracket[0], "A click Save", "A close", "B /trade_system shop buy 1", "B useblock 3 64 3");
			String out = run("B click 取钱", "B close", "A useblock 3 64 3", "A click 取钱", "A screen", "A close", "A /trade_system money get");
			assertTrue(out.contains("[B] [§e经济系统:商店§f] 这不是你的商店"));
			assertTrue(out.contains("[A] [§e经济系统:商店§f] 你取出了 " + bracket[0] + ".0 元"));
			assertTrue(out.contains("目前所得钱数: | 0.0"));
			assertTrue(out.contains("[A] [§e经济系统:金钱§f] 你有 " + bracket[1] + " 元"));
			run("A /trade_system money set A 0");
		}
	}

	@Test
	public void shopGetAndDeleteRefuseWhereThereIsNoShop() {
		run("join A", "join B", "join C", "op C", "gamerule maxShopCanCreat 2", "A tp 3 65 3", "A /trade_system shop create", "A tp 4 65 4",
				"A /trade_system shop create");
		assertTrue(run("A /trade_system shop get 9 64 9").contains("此位置方块不为商店方块,请确认坐标"));
		assertTrue(run("A /trade_system shop delete 9 64 9").contains("指定坐标不是商店"));
		assertTrue(run("B /trade_system shop delete 3 64 3").contains("指定坐标不是你的商店"));
		assertTrue(run("A /trade_system shop get 3 64 3").contains("商店主人:A"));
		assertTrue(run("A /trade_system shop delete 3 64 3", "A /trade_system shop get 3 64 3").contains("此位置方块不为商店方块"));
		// C, an op, deletes A's shop at 4 64 4, which B, the non-owner, could not do at 3 64 3.
		assertTrue(run("C /trade_system shop delete 4 64 4", "C /trade_system shop get 4 64 4").contains("此位置方块不为商店方块"));
		// The owner's count dropped with the shop deleted by the owner: one more can be created.
		assertTrue(run("A tp 6 65 6", "A /trade_system shop create").contains("创建了一个商店"));
	}

	@Test(timeout = 5000)
	public void shiftClickMovesGoodsBetweenInventoryAndShop() {
		run("join A", "gamerule maxShopCanCreat 1", "A tp 3 65 3", "A /trade_system shop create", "A hold minecraft:stone 20", "A useblock 3 64 3");
		// Menu slot 28 is the main hand, the first hotbar slot after the shop's slot and the 27 others.
		assertTrue(run("A shift 28", "A inv").contains("A holds nothing, off hand nothing, inventory []"));
		assertTrue(run("A /trade_system shop get 3 64 3").contains("出售物品:20 stone"));
		// Menu slot 0 is the shop slot. The first shift empties it into inventory slot 8, and shop
		// get then shows air. The second shift 0 and the shift 5 act on empty slots and move
		// nothing.
		run("A shift 0", "A shift 0", "A shift 5");
		assertTrue(run("A inv").contains("inventory [8: minecraft:stone x20]"));
		assertTrue(run("A /trade_system shop get 3 64 3").contains("出售物品:0 air"));
		// Goods fill the shop's slot up to a stack; the rest stays in the inventory (slot 8, menu slot 36).
		run("A slot 10 minecraft:stone 50", "A shift 10", "A shift 36");
		assertTrue(run("A inv").contains("inventory [8: minecraft:stone x6]"));
		assertTrue(run("A /trade_system shop get 3 64 3").contains("出售物品:64 stone"));
	}
}
