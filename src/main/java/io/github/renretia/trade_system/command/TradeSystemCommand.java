/*
 * Builds one Brigadier command tree under the trade_system node and adds it to the server's
 * dispatcher when Forge fires RegisterCommandsEvent; its branches are contract, money, shop, corp
 * and fax. Every executable node runs the same steps: take the ServerLevel from the command
 * source, take the source's Entity, swap in a Forge fake player for that level when the entity is
 * null, then pass some mix of the level, the parsed CommandContext and the entity to exactly one
 * procedure class. Brigadier parses and range-checks counts, players and block positions before
 * any lambda runs, so a procedure only sees values inside the declared bounds. Each lambda returns
 * 0 whatever its procedure does.
 */
package io.github.renretia.trade_system.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import io.github.renretia.trade_system.procedures.ContractCommandsSetPlayerAProcedure;
import io.github.renretia.trade_system.procedures.ContractCommandsSetPlayerBProcedure;
import io.github.renretia.trade_system.procedures.ContractCommandsTerminationProcedure;
import io.github.renretia.trade_system.procedures.CorpCommandsCreateProcedure;
import io.github.renretia.trade_system.procedures.CorpCommandsDismissalProcedure;
import io.github.renretia.trade_system.procedures.CorpCommandsGetProcedure;
import io.github.renretia.trade_system.procedures.CorpCommandsLeaveProcedure;
import io.github.renretia.trade_system.procedures.CorpCommandsListProcedure;
import io.github.renretia.trade_system.procedures.CorpCommandsPleaseNoProcedure;
import io.github.renretia.trade_system.procedures.CorpCommandsPleaseProcedure;
import io.github.renretia.trade_system.procedures.CorpCommandsPleaseYesProcedure;
import io.github.renretia.trade_system.procedures.MoneyCommandsAddProcedure;
import io.github.renretia.trade_system.procedures.MoneyCommandsGetPlayerProcedure;
import io.github.renretia.trade_system.procedures.MoneyCommandsGetProcedure;
import io.github.renretia.trade_system.procedures.MoneyCommandsPayProcedure;
import io.github.renretia.trade_system.procedures.MoneyCommandsReloadProcedure;
import io.github.renretia.trade_system.procedures.MoneyCommandsRemoveProcedure;
import io.github.renretia.trade_system.procedures.MoneyCommandsSetProcedure;
import io.github.renretia.trade_system.procedures.ShopCommandsBuyProcedure;
import io.github.renretia.trade_system.procedures.ShopCommandsCedeProcedure;
import io.github.renretia.trade_system.procedures.ShopCommandsCreatProcedure;
import io.github.renretia.trade_system.procedures.ShopCommandsDeleteProcedure;
import io.github.renretia.trade_system.procedures.ShopCommandsGetProcedure;
import io.github.renretia.trade_system.procedures.ShopCommandsGetXYZProcedure;
import io.github.renretia.trade_system.procedures.TaxCommandsGetProcedure;
import io.github.renretia.trade_system.procedures.TaxCommandsSetProcedure;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TradeSystemCommand {
    /**
     * Forge calls this with the dispatcher being built, and the whole tree goes in through one
     * register call. The closing parentheses decide which parent each then attaches to, not the
     * indentation. A new subcommand chained at the wrong depth would silently land under a
     * different word.
     */
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // Nodes reached only as part of a path have no executes, so typing just that prefix is
        // rejected as an incomplete command. This covers trade_system, contract, contract set,
        // termination, money, pay, money set, add, remove, shop buy, delete, cede, corp, corp
        // create, dismissal, please yes, fax and fax set.
        event.getDispatcher()
                .register(Commands.m_82127_("trade_system").then(
                                Commands.m_82127_("contract")
                                        .then(Commands.m_82127_("set")
                                                        .then(Commands.m_82127_("playerA")
                                                                .executes((arguments) -> {
                                                                    // The level is read before the entity check because
                                                                    // the fake-player fallback below needs it.
                                                                    ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                                            .getSource()).m_81372_();

                                                                    // This is the source's own entity, and the null
                                                                    // check shows it can be absent. Whatever ends up
                                                                    // here is what the procedure receives as its caller.
                                                                    Entity entity = ((CommandSourceStack) (Object) arguments
                                                                            .getSource()).m_81373_();
                                                                    // FakePlayerFactory.getMinecraft gives the Forge
                                                                    // fake player bound to this level. Without a player
                                                                    // entity, a console or command-block call therefore
                                                                    // reaches the procedure as that fake player rather
                                                                    // than as null.
                                                                    if (entity == null)
                                                                        entity = FakePlayerFactory.getMinecraft(world);
                                                                    entity.m_6350_();
                                                                    // playerA and playerB are sibling word nodes under
                                                                    // set with no arguments of their own, so this
                                                                    // procedure gets only the caller entity and nothing
                                                                    // from the context.
                                                                    ContractCommandsSetPlayerAProcedure.execute(
                                                                            entity);
                                                                    // Brigadier treats this return value as the
                                                                    // command's result. It is 0 whether or not the
                                                                    // procedure acted, so anything reading the result
                                                                    // sees 0 on every run.
                                                                    return 0;
                                                                })
                                                        )

                                                        .then(Commands.m_82127_("playerB")
                                                                .executes((arguments) -> {
                                                                    ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                                            .getSource()).m_81372_();

                                                                    // The preamble is identical to the playerA branch;
                                                                    // the two differ only in the procedure they call.
                                                                    Entity entity = ((CommandSourceStack) (Object) arguments
                                                                            .getSource()).m_81373_();
                                                                    if (entity == null)
                                                                        entity = FakePlayerFactory.getMinecraft(world);
                                                                    entity.m_6350_();
                                                                    ContractCommandsSetPlayerBProcedure.execute(
                                                                            entity);
                                                                    return 0;
                                                                })
                                                        )
                                        )
                                        .then(Commands.m_82127_("termination")
                                                .then(Commands.m_82129_("Player", EntityArgument.m_91466_())
                                                        .executes((arguments) -> {
                                                            // termination takes exactly one player argument,
                                                            // registered under the name "Player" with a capital
                                                            // P. Every other player argument in this tree is
                                                            // named "player". Brigadier stores parsed values by
                                                            // name, so the key used to read this one differs in
                                                            // case from the rest.
                                                            ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                                    .getSource()).m_81372_();

                                                            Entity entity = ((CommandSourceStack) (Object) arguments
                                                                    .getSource()).m_81373_();
                                                            if (entity == null)
                                                                entity = FakePlayerFactory.getMinecraft(world);
                                                            entity.m_6350_();
                                                            // The procedure gets the level, the full context
                                                            // holding the "Player" value, and the caller. This
                                                            // is the only contract action that receives the
                                                            // level.
                                                            ContractCommandsTerminationProcedure.execute(world,
                                                                    arguments,
                                                                    entity);
                                                            return 0;
                                                        }))
                                        )
                        )
                        .then(Commands.m_82127_("money")
                                .then(Commands.m_82127_("pay")
                                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                .then(Commands.m_82129_("count", DoubleArgumentType.doubleArg(1.0))
                                                        .executes((arguments) -> {
                                                            // This runs only for money pay <player> <count>. The
                                                            // count node uses doubleArg(1.0), so 0.5 or -3 fail
                                                            // at parse time and never reach this lambda.
                                                            // Fractional values of at least 1, such as 2.5, do
                                                            // pass.
                                                            ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                                    .getSource()).m_81372_();

                                                            Entity entity = ((CommandSourceStack) (Object) arguments
                                                                    .getSource()).m_81373_();
                                                            if (entity == null)
                                                                entity = FakePlayerFactory.getMinecraft(world);
                                                            entity.m_6350_();
                                                            // Both the target player and the count are read by
                                                            // the procedure from the context; only the caller is
                                                            // passed directly.
                                                            MoneyCommandsPayProcedure.execute(
                                                                    arguments,
                                                                    entity);
                                                            return 0;
                                                        }))
                                        )
                                )

                                .then(Commands.m_82127_("get")
                                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                .executes((arguments) -> {
                                                            // money get <player> runs here. The get word node
                                                            // itself also has an executes below, so the player
                                                            // argument is optional for this command.
                                                            ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                                    .getSource()).m_81372_();

                                                            Entity entity = ((CommandSourceStack) (Object) arguments
                                                                    .getSource()).m_81373_();
                                                            if (entity == null)
                                                                entity = FakePlayerFactory.getMinecraft(world);
                                                            entity.m_6350_();
                                                            // The context carries the chosen player; the caller
                                                            // is passed alongside it.
                                                            MoneyCommandsGetPlayerProcedure.execute(
                                                                    arguments,
                                                                    entity);
                                                            return 0;
                                                        })
                                        )
                                        .executes((arguments) -> {
                                            // Brigadier runs this executes on the get node when no
                                            // player follows. Here only the caller entity reaches
                                            // the procedure, so no target is read from a context.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            MoneyCommandsGetProcedure.execute(entity);
                                            return 0;
                                        })
                        )
                        .then(Commands.m_82127_("set").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("count", DoubleArgumentType.doubleArg())
                                        .executes((arguments) -> {
                                            // money set, add and remove each declare their count
                                            // with doubleArg() and no bounds, so zero and negative
                                            // amounts such as -50 reach their procedures. Only pay
                                            // sets a lower limit at parse time.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            // The player and count arrive together through the
                                            // context.
                                            MoneyCommandsSetProcedure.execute(arguments, entity);
                                            return 0;
                                        })
                                )
                        ))
                        .then(Commands.m_82127_("add").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("count", DoubleArgumentType.doubleArg())
                                        .executes((arguments) -> {
                                            // money add has the same player-then-count shape as
                                            // set, with the same unbounded count.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            MoneyCommandsAddProcedure.execute(arguments, entity);
                                            return 0;
                                        })
                                )
                        ))
                        .then(Commands.m_82127_("remove")
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("count", DoubleArgumentType.doubleArg())
                                                .executes((arguments) -> {
                                                    // money remove completes the set/add/remove trio;
                                                    // the parse rules are identical and only the
                                                    // procedure differs.
                                                    ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                            .getSource()).m_81372_();

                                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                            .m_81373_();
                                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                                    entity.m_6350_();
                                                    MoneyCommandsRemoveProcedure.execute(arguments, entity);
                                                    return 0;
                                                })
                                        )
                                ))
                        .then(Commands.m_82127_("reload")
                                .executes((arguments) -> {
                                    // reload has no arguments. Besides the level, it reads three
                                    // doubles named x, y and z from the source through m_81371_,
                                    // calling m_81371_ again for each one.
                                    ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                            .m_81372_();

                                    double x = ((CommandSourceStack) (Object) arguments.getSource()).m_81371_()
                                            .m_7096_();
                                    double y = ((CommandSourceStack) (Object) arguments.getSource()).m_81371_()
                                            .m_7098_();
                                    double z = ((CommandSourceStack) (Object) arguments.getSource()).m_81371_()
                                            .m_7094_();

                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                            .m_81373_();
                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                    entity.m_6350_();
                                    // This procedure's arguments are only the level and the three
                                    // doubles. The entity resolved above is not among them.
                                    MoneyCommandsReloadProcedure.execute(world, x, y, z);
                                    return 0;
                                })
                        )
                        )
                        .then(Commands.m_82127_("shop").then(Commands.m_82127_("buy").then(
                                        Commands.m_82129_("count", DoubleArgumentType.doubleArg(1, 64))
                                                .executes((arguments) -> {
                                                    // shop buy <count> limits count to 1 through 64
                                                    // inclusive. So 64 is accepted, while 0 or 65 fail
                                                    // at parse time. Since it is a double, 1.5 is also
                                                    // accepted.
                                                    ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                            .getSource()).m_81372_();

                                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                            .m_81373_();
                                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                                    entity.m_6350_();
                                                    // The level, the context holding count, and the
                                                    // caller are all passed.
                                                    ShopCommandsBuyProcedure.execute(world, arguments, entity);
                                                    return 0;
                                                })
                                )
                                )
                                .then(Commands.m_82127_("get").then(Commands.m_82129_("xyz", BlockPosArgument.m_118239_())
                                        .executes((arguments) -> {
                                            // shop get <xyz> parses a block position argument.
                                            // Relative forms such as ~ are resolved against the
                                            // command source when the value is read from the
                                            // context, not when it is parsed.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            // The position travels inside the context, alongside
                                            // the level and caller.
                                            ShopCommandsGetXYZProcedure.execute(world, arguments, entity);
                                            return 0;
                                        })
                                )
                                .executes((arguments) -> {
                                    // This executes sits on the get node itself, so a bare shop
                                    // get runs it. The procedure receives no context and has no
                                    // position argument to read.
                                    ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                            .m_81372_();

                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                            .m_81373_();
                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                    entity.m_6350_();
                                    ShopCommandsGetProcedure.execute(world, entity);
                                    return 0;
                                })
                        )
                        .then(Commands.m_82127_("create")
                                .executes((arguments) -> {
                                    // shop create takes no typed arguments. The x, y and z read
                                    // from m_81371_ go to the procedure together with the level
                                    // and the caller.
                                    ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                            .m_81372_();

                                    double x = ((CommandSourceStack) (Object) arguments.getSource()).m_81371_()
                                            .m_7096_();
                                    double y = ((CommandSourceStack) (Object) arguments.getSource()).m_81371_()
                                            .m_7098_();
                                    double z = ((CommandSourceStack) (Object) arguments.getSource()).m_81371_()
                                            .m_7094_();

                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                            .m_81373_();
                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                    entity.m_6350_();
                                    // The three coordinates are passed as raw doubles, not as a
                                    // block position.
                                    ShopCommandsCreatProcedure.execute(world, x, y, z, entity);
                                    return 0;
                                })
                        )
                        .then(Commands.m_82127_("delete").then(Commands.m_82129_("xyz", BlockPosArgument.m_118239_())
                                        .executes((arguments) -> {
                                            // shop delete requires an xyz block position; there is
                                            // no bare delete form.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            ShopCommandsDeleteProcedure.execute(world, arguments, entity);
                                            return 0;
                                        })
                                )
                        )
                        .then(Commands.m_82127_("cede").then(Commands.m_82129_("xyz", BlockPosArgument.m_118239_())
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes((arguments) -> {
                                    // shop cede needs a block position followed by a player, in
                                    // that order, for example cede 10 64 -5 <player>. Stopping
                                    // after the position is an incomplete command.
                                    ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                            .m_81372_();

                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                            .m_81373_();
                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                    entity.m_6350_();
                                    // Both the position and the player are read from the context
                                    // by the procedure.
                                    ShopCommandsCedeProcedure.execute(world, arguments, entity);
                                    return 0;
                                })
                        ))
                        )
                        )
                        .then(Commands.m_82127_("corp").then(Commands.m_82127_("create")
                                        .then(Commands.m_82129_("CorpName", MessageArgument.m_96832_())
                                                .executes((arguments) -> {
                                                    // corp create reads CorpName through
                                                    // MessageArgument, which consumes the rest of the
                                                    // input. Names may therefore contain spaces, and no
                                                    // further argument can follow.
                                                    ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                            .getSource()).m_81372_();

                                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                            .m_81373_();
                                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                                    entity.m_6350_();
                                                    // The name arrives in the context; the level and
                                                    // caller are passed alongside.
                                                    CorpCommandsCreateProcedure.execute(world, arguments, entity);
                                                    return 0;
                                                })
                                        )
                                )
                                .then(Commands.m_82127_("leave")
                                        .executes((arguments) -> {
                                            // leave, get and list under corp take no arguments and
                                            // pass only the caller entity.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            CorpCommandsLeaveProcedure.execute(entity);
                                            return 0;
                                        })
                                )
                                .then(Commands.m_82127_("get")
                                        .executes((arguments) -> {
                                            // corp get has the same no-argument, caller-only shape
                                            // as leave.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            CorpCommandsGetProcedure.execute(entity);
                                            return 0;
                                        })
                                )
                                .then(Commands.m_82127_("dismissal")
                                        .then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes((arguments) -> {
                                            // dismissal names exactly one player, which the
                                            // procedure reads from the context.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            CorpCommandsDismissalProcedure.execute(arguments, entity);
                                            return 0;
                                        }))


                                )
                                .then(Commands.m_82127_("list")
                                        .executes((arguments) -> {
                                            // corp list is caller-only, like leave and get.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                    .m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            CorpCommandsListProcedure.execute(entity);
                                            return 0;
                                        })
                                )
                                .then(Commands.m_82127_("please").then(Commands.m_82127_("yes")
                                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                        .executes((arguments) -> {
                                                            // please has three children: the word yes followed
                                                            // by a player, a bare player, and the word no.
                                                            // Brigadier picks a matching word node before trying
                                                            // an argument. So please yes and please no always
                                                            // take the word branches, even if a player has that
                                                            // name.
                                                            ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                                    .getSource()).m_81372_();

                                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                                    .m_81373_();
                                                            if (entity == null)
                                                                entity = FakePlayerFactory.getMinecraft(world);
                                                            entity.m_6350_();
                                                            // please yes requires the player after yes; please
                                                            // yes on its own is incomplete.
                                                            CorpCommandsPleaseYesProcedure.execute(arguments, entity);
                                                            return 0;
                                                        })
                                                )
                                        )
                                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                .executes((arguments) -> {
                                                    // please <player> is reached only when the next word
                                                    // is neither yes nor no.
                                                    ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource()).m_81372_();

                                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource()).m_81373_();
                                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                                    entity.m_6350_();
                                                    CorpCommandsPleaseProcedure.execute(arguments, entity);
                                                    return 0;
                                                })
                                        )
                                        .then(Commands.m_82127_("no")
                                                .executes((arguments) -> {
                                                    // please no takes no player, unlike please yes, yet
                                                    // its procedure is still handed the context.
                                                    ServerLevel world = ((CommandSourceStack) (Object) arguments
                                                            .getSource()).m_81372_();

                                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource())
                                                            .m_81373_();
                                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                                    entity.m_6350_();
                                                    CorpCommandsPleaseNoProcedure.execute(arguments, entity);
                                                    return 0;
                                                })
                                        )
                                )
                        )
                        .then(Commands.m_82127_("fax")
                                .then(Commands.m_82127_("set")
                                        .then(Commands.m_82129_("type", DoubleArgumentType.doubleArg(1, 3))
                                                .then(
                                                        Commands.m_82129_("money", DoubleArgumentType.doubleArg(0, 9999999))
                                                                .executes((arguments) -> {
                                                                    // fax set <type> <money> bounds type to 1 through 3
                                                                    // inclusive, so 2.5 passes while 0 or 4 fail at
                                                                    // parse time. money is bounded 0 through 9999999, so
                                                                    // 0 is accepted and 10000000 is not.
                                                                    ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource()).m_81372_();

                                                                    Entity entity = ((CommandSourceStack) (Object) arguments.getSource()).m_81373_();
                                                                    if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                                                    entity.m_6350_();
                                                                    // Both bounded values reach TaxCommandsSetProcedure
                                                                    // only through the context, with the level and
                                                                    // caller passed directly.
                                                                    TaxCommandsSetProcedure.execute(world, arguments, entity);
                                                                    return 0;
                                                                }
                                                        )
                                                )
                                        )
                                )
                                .then(Commands.m_82127_("get")
                                        .executes((arguments) -> {
                                            // fax get takes no arguments; TaxCommandsGetProcedure
                                            // receives the level and the caller.
                                            ServerLevel world = ((CommandSourceStack) (Object) arguments.getSource()).m_81372_();

                                            Entity entity = ((CommandSourceStack) (Object) arguments.getSource()).m_81373_();
                                            if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
                                            entity.m_6350_();
                                            TaxCommandsGetProcedure.execute(world, entity);
                                            return 0;
                                        })
                                )
                        )
        );
    }
}
