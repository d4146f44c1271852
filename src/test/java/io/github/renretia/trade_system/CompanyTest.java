/*
 * Drives the trade_system corp subcommands through a scripted Console and checks the chat lines
 * they print. It covers create, get, leave, the op-only list, invitations answered yes or no,
 * dismissal, and whether company and shop data last through respawning and rejoining. Each line
 * names the acting player first. Assertions search the returned text for replies tagged with a
 * player's name in brackets.
 */
package io.github.renretia.trade_system;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import console.Console;

import org.junit.Test;

/**
 * Company names are kept for the whole run, so each test names its own.
 */
public class CompanyTest {
	private final Console console = new Console();

	/**
	 * Feeds the lines to the console in order and returns only what that batch printed, as the
	 * assertEquals("", ...) in ContractTest shows. One call with several lines therefore yields
	 * one searchable string.
	 */
	private String run(String... lines) {
		return console.run(lines);
	}

	@Test
	public void createGetLeave() {
		run("join A");
		String out = run("A /trade_system corp create Alpha Works", "A /trade_system corp get", "A /trade_system corp leave", "A /trade_system corp get");
		// Only the text before the company number is matched, because the number grows with each
		// company created in the run.
		assertTrue(out.contains("[A] [§e经济系统:公司§f] 完成注册 公司名称:Alpha Works 编号:"));
		assertTrue(out.contains("[A] [§e经济系统:公司§f] 你所在的公司:Alpha Works 公司编号:"));
		assertTrue(out.contains("[A] [§e经济系统:公司§f] 你离开了公司:Alpha Works"));
		assertTrue(out.contains("[A] [§e经济系统:公司§f] 你没有公司 无法查询"));
	}

	@Test
	public void createRefusesNullASecondCompanyAndATakenName() {
		run("join A", "join B");
		// Null as a name is refused. Once A owns Beta, A's second create and B's Beta are each
		// refused for their own reason.
		assertTrue(run("A /trade_system corp create Null").contains("Null不可用"));
		run("A /trade_system corp create Beta");
		assertTrue(run("A /trade_system corp create Gamma").contains("你已经有公司了 不能创建公司"));
		assertTrue(run("B /trade_system corp create Beta").contains("公司名称:Beta已被注册 请修改名称"));
		// Numbers go up by one per company.
		String a = run("A /trade_system corp get"), b = run("B /trade_system corp create Delta", "B /trade_system corp get");
		// The number is read from just after the five-character label 公司编号: to the end of the
		// string, which works because the get reply is the last output in each string. If A's
		// number is 7, B's must be 8.
		double first = Double.parseDouble(a.substring(a.indexOf("公司编号:") + 5).trim());
		double second = Double.parseDouble(b.substring(b.lastIndexOf("公司编号:") + 5).trim());
		assertTrue(second == first + 1);
	}

	@Test
	public void listIsForOps() {
		run("join A", "join B", "op A", "B /trade_system corp create Epsilon");
		// A, the op, sees B's company in the list, while B, without op, is refused.
		assertTrue(run("A /trade_system corp list").contains("公司列表:[") && run("A /trade_system corp list").contains("Epsilon"));
		assertTrue(run("B /trade_system corp list").contains("你没有权利这样做"));
	}

	@Test
	public void invitationAcceptedJoinsTheInvitersCompany() {
		run("join A", "join B", "A /trade_system corp create Zeta");
		String out = run("A /trade_system corp please B");
		assertTrue(out.contains("[B] [§e经济系统:公司§f] A 邀请你加入公司:Zeta"));
		String a = run("A /trade_system corp get");
		out = run("B /trade_system corp please yes A", "B /trade_system corp get");
		assertTrue(out.contains("[B] [§e经济系统:公司§f] 你加入了公司:Zeta"));
		// B's get equals A's with only the tag changed, so B joined A's company with its number,
		// not a company of the same name.
		assertTrue(out.contains(a.trim().replace("[A]", "[B]")));
	}

	@Test
	public void acceptIsRefusedWithoutAnInvitationOrAfterDecliningIt() {
		run("join A", "join B", "join C", "A /trade_system corp create Eta", "C /trade_system corp create Theta");
		assertTrue(run("B /trade_system corp please no").contains("你没有待处理的公司邀请"));
		run("A /trade_system corp please B");
		// C never invited B, so accepting C is refused, and A's invitation stays pending for the
		// no that follows.
		assertTrue(run("B /trade_system corp please yes C").contains("[B] [§e经济系统:公司§f] 你没有权利这样做"));
		assertTrue(run("B /trade_system corp please no").contains("你拒绝了公司邀请"));
		String out = run("B /trade_system corp please yes A", "B /trade_system corp get");
		assertTrue(out.contains("你没有权利这样做"));
		assertTrue(out.contains("你没有公司 无法查询"));
	}

	@Test
	public void inviterWithoutACompanyIsRefused() {
		run("join A", "join B");
		String out = run("A /trade_system corp please B");
		assertTrue(out.contains("[A] [§e经济系统:公司§f] 你没有公司 无法邀请"));
		// Nothing tagged [B] is printed, so B is never told of the refused invitation.
		assertFalse(out.contains("[B]"));
	}

	@Test
	public void aPlayerWithACompanyCannotJoinAnother() {
		run("join A", "join B", "A /trade_system corp create Iota", "B /trade_system corp create Kappa", "A /trade_system corp please B");
		String out = run("B /trade_system corp please yes A", "B /trade_system corp get");
		assertTrue(out.contains("你已经有公司了 无法加入其他公司"));
		assertTrue(out.contains("你所在的公司:Kappa"));
	}

	@Test
	public void dismissalWithinTheCompanyOnly() {
		run("join A", "join B", "join C", "A /trade_system corp create Lambda", "A /trade_system corp please B", "B /trade_system corp please yes A",
				"C /trade_system corp create Mu");
		String out = run("A /trade_system corp dismissal C", "C /trade_system corp get");
		assertTrue(out.contains("[A] [§e经济系统:公司§f] 你没有权利这样做"));
		assertTrue(out.contains("你所在的公司:Mu"));
		out = run("A /trade_system corp dismissal B", "B /trade_system corp get");
		assertTrue(out.contains("[B] [§e经济系统:公司§f] A 将你开除出了公司:Lambda"));
		assertTrue(out.contains("[B] [§e经济系统:公司§f] 你没有公司 无法查询"));
	}

	/** Ben's company has Ann in it, and Ben owns the one shop maxShopCanCreat allows, at 3 64 3. */
	private void companyAndShop(String company) {
		// shop create at 3 65 3 makes the shop on the block below, 3 64 3. The gamerule line comes
		// first so that one shop is allowed.
		run("join Ben", "join Ann", "gamerule maxShopCanCreat 1", "Ben /trade_system corp create " + company, "Ben /trade_system corp please Ann",
				"Ann /trade_system corp please yes Ben", "Ben tp 3 65 3", "Ben /trade_system shop create");
	}

	/**
	 * Ben is still in the company, still counted as owning one shop, still named as owner and
	 * still allowed to withdraw (0.0, since nothing was sold). Ann's dismissal of Ben then shows
	 * both are still in one company.
	 */
	private void assertBenKeepsCompanyAndShop(String company) {
		assertTrue(run("Ben /trade_system corp get").contains("[Ben] [§e经济系统:公司§f] 你所在的公司:" + company));
		assertTrue(run("Ben tp 6 65 6", "Ben /trade_system shop create").contains("你最多只能创建 1 个商店"));
		assertTrue(run("Ben /trade_system shop get 3 64 3").contains("商店主人:Ben"));
		assertTrue(run("Ben useblock 3 64 3", "Ben click 取钱", "Ben close").contains("[Ben] [§e经济系统:商店§f] 你取出了 0.0 元"));
		String out = run("Ann /trade_system corp dismissal Ben", "Ben /trade_system corp get");
		assertTrue(out.contains("[Ben] [§e经济系统:公司§f] Ann 将你开除出了公司:" + company));
		assertTrue(out.contains("你没有公司 无法查询"));
	}

	@Test
	public void variablesOutliveRespawning() {
		companyAndShop("Apple");
		run("Ben respawn");
		assertBenKeepsCompanyAndShop("Apple");
	}

	@Test
	public void variablesOutliveRejoining() {
		companyAndShop("Pear");
		run("Ann rejoin", "Ben rejoin");
		assertBenKeepsCompanyAndShop("Pear");
	}
}
