/*
 * Checks the shop subcommands: create under the maxShopCanCreat game rule, buy from player and
 * system shops, refusals that must leave stock, money and hands unchanged, and cede. create, buy
 * and get without coordinates act on the shop in the block under the player, so tests tp to 3 65 3
 * to reach the shop at 3 64 3.
 */
package io.github.renretia.trade_system;

import static org.junit.Assert.assertTrue;

import console.Console;

import org.junit.Test;

public class ShopCommandsTest {
	private final Console console = new Console();

	private String run(String... lines) {
		return console.run(lines);
	}

	/** A's player shop at 3 64 3 holding 10 stone at 5 each; B stands on it with 100. */
	private void stockedPlayerShop() {
		// O is made op only to set B's money. A creates and stocks its shop without op.
		run("join A", "join B", "join O", "op O", "gamerule maxShopCanCreat 1", "A tp 3 65 3", "A /trade_system shop create", "A useblock 3 64 3",
				"A slot 0 minecraft:stone 10", "A type OnceMoneyCount 5", "A click Save", "A close", "O /trade_system money set B 100", "B tp 3 65 3");
	}

	@Test
	public void createFollowsTheGameRule() {
		run("join A", "A tp 3 65 3");
		// The rule starts at 0 here, so create is refused with the limit in the message and no
		// shop appears.
		assertTrue(run("A /trade_system shop create").contains("你最多只能创建 0 个商店"));
		assertTrue(run("A /trade_system shop get").contains("此位置方块不为商店方块"));
		run("gamerule maxShopCanCreat 1");
		assertTrue(run("A /trade_system shop create").contains("[A] [§e经济系统:商店§f] 你在 3 64 3 创建了一个商店"));
		assertTrue(run("A /trade_system shop get").contains("商店主人:A"));
		assertTrue(run("A tp 9 65 9", "A /trade_system shop create", "A /trade_system shop get").contains("你最多只能创建 1 个商店"));
		assertTrue(run("A /trade_system shop get").contains("此位置方块不为商店方块"));
	}

	@Test
	public void buyFromAPlayerShop() {
		stockedPlayerShop();
		// Buying 3 at 5 costs 15. B holds 3 stone and has 100 − 15 = 85, the stock falls from 10
		// to 7, shop get's sale quantity shows 3.0, and A's earnings show 15.0.
		String out = run("B /trade_system shop buy 3", "B inv", "B /trade_system money get", "B /trade_system shop get", "A useblock 3 64 3", "A screen");
		assertTrue(out.contains("[B] [§e经济系统:商店§f] 你花费 15.0 元购买了 3 个 stone"));
		assertTrue(out.contains("B holds minecraft:stone x3"));
		assertTrue(out.contains("你有 85 元"));
		assertTrue(out.contains("出售物品:7 stone物品单次出售数量:3.0 物品价格:5.0"));
		assertTrue(out.contains("目前所得钱数: | 15.0"));
		// After A lowers the price to 1.5, one more buy leaves B with 83 and the earnings at 17.0.
		out = run("A type OnceMoneyCount 1.5", "A click Save", "A close", "B /trade_system shop buy 1", "B /trade_system money get", "A useblock 3 64 3", "A screen");
		assertTrue(out.contains("你有 83 元") && out.contains("目前所得钱数: | 17.0"));
	}

	@Test
	public void eachRefusalChangesNothing() {
		stockedPlayerShop();
		// Three refusals in turn: 11 is more than the 10 in stock, 3 at 5 costs 15 against a
		// balance set to 10, and at 0 65 0 there is no shop under B. Afterwards B holds nothing,
		// still has 10, and the stock is still 10 with quantity 0.0.
		String out = run("B /trade_system shop buy 11", "O /trade_system money set B 10", "B /trade_system shop buy 3", "B tp 0 65 0", "B /trade_system shop buy 1",
				"B inv", "B /trade_system money get", "B tp 3 65 3", "B /trade_system shop get");
		assertTrue(out.contains("商店库存不足"));
		assertTrue(out.contains("你没有足够的货币"));
		assertTrue(out.contains("此位置方块不为商店方块"));
		assertTrue(out.contains("B holds nothing"));
		assertTrue(out.contains("你有 10 元"));
		assertTrue(out.contains("出售物品:10 stone物品单次出售数量:0.0"));
	}

	@Test
	public void systemShopSellsWithoutLosingStockWithinItsLimit() {
		run("join O", "join B", "op O", "O place scarborough_fair:system_shop 5 64 5", "B tp 5 65 5");
		assertTrue(run("B /trade_system shop buy 1").contains("商店没有商品"));
		run("O useblock 5 64 5", "O slot 0 minecraft:diamond 1",
				"O type OnceMoneyCount 2", "O type Limit 4", "O click Save", "O close", "O /trade_system money set B 100");
		// 5 is over the limit of 4 and is refused. Two buys of 4 give B 8 diamonds for 8 × 2 = 16,
		// leaving 84, while shop get still shows the 1 diamond, so a system shop's stock is not
		// used up.
		String out = run("B /trade_system shop buy 5", "B /trade_system shop buy 4", "B /trade_system shop buy 4", "B inv", "B /trade_system money get",
				"B /trade_system shop get");
		assertTrue(out.contains("每次最多购买 4 个"));
		assertTrue(out.contains("B holds minecraft:diamond x8"));
		assertTrue(out.contains("你有 84 元"));
		assertTrue(out.contains("出售物品:1 diamond"));
	}

	@Test
	public void cedeHandsTheShopToTheNewOwner() {
		stockedPlayerShop();
		assertTrue(run("B /trade_system shop cede 3 64 3 B").contains("指定坐标不是你的商店"));
		assertTrue(run("A /trade_system shop cede 9 64 9 B").contains("指定坐标不是商店"));
		// After the cede B is told, and A's delete is refused because the shop is now B's, while B
		// may delete it.
		String out = run("A /trade_system shop cede 3 64 3 B", "A /trade_system shop delete 3 64 3");
		assertTrue(out.contains("[B] [§e经济系统:商店§f] A 把 3 64 3 的商店转让给了你"));
		assertTrue(out.contains("[A] [§e经济系统:商店§f] 指定坐标不是你的商店"));
		assertTrue(run("B /trade_system shop delete 3 64 3", "B /trade_system shop get 3 64 3").contains("此位置方块不为商店方块"));
		// A's count went down with the shop given away, so A may create one again.
		assertTrue(run("A tp 8 65 8", "A /trade_system shop create").contains("创建了一个商店"));
	}
}
