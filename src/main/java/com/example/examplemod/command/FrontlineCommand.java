/*
 * Registers the /frontline command tree, whose claim, poi, base and minimap branches write
 * straight into ClientFrontlineData. Claim and poi share markChunk, which turns the calling
 * player's block position into a packed chunk key and passes it, with the word argument, to the
 * given setter. Each success path ends in reply, while an unknown minimap corner sends a failure
 * and returns 0.
 */
package com.example.examplemod.command;

import com.example.examplemod.FrontlineMinimapCorner;
import com.example.examplemod.client.ClientFrontlineData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.BiConsumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ChunkPos;

public final class FrontlineCommand {

    private FrontlineCommand() {}

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Permission level 2 sits on the root literal, so it guards every subcommand. The nested
        // then calls fix the word order, for example /frontline minimap bottom_left 120.
        dispatcher.register(
            Commands.literal("frontline")
                .requires(source -> source.hasPermission(2))
                // === /frontline claim, poi ===
                .then(Commands.literal("claim").then(Commands.argument("team", StringArgumentType.word())
                    .executes(ctx -> markChunk(ctx, "team", ClientFrontlineData::setChunkOwner, "§aЧанк теперь принадлежит команде "))))
                .then(Commands.literal("poi").then(Commands.argument("name", StringArgumentType.word())
                    .executes(ctx -> markChunk(ctx, "name", ClientFrontlineData::setPoi, "§aТочка интереса отмечена: "))))
                // === /frontline base ===
                .then(Commands.literal("base").then(Commands.argument("team", StringArgumentType.word())
                    .executes(ctx -> {
                        String team = StringArgumentType.getString(ctx, "team");
                        // Base keeps the exact block position, not a chunk key, and echoes all
                        // three coordinates.
                        BlockPos pos = ctx.getSource().getPlayerOrException().blockPosition();
                        ClientFrontlineData.setTeamBase(team, pos);
                        return reply(ctx, "§aБаза команды " + team + ": " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ());
                    })))
                // === /frontline minimap ===
                .then(Commands.literal("minimap").then(Commands.argument("corner", StringArgumentType.word())
                    .then(Commands.argument("size", IntegerArgumentType.integer(32, 256))
                        .executes(ctx -> {
                            String corner = StringArgumentType.getString(ctx, "corner");
                            // The argument type has already rejected any size outside 32 to 256
                            // before this body runs.
                            int size = IntegerArgumentType.getInteger(ctx, "size");
                            // The word is upper-cased to match the enum, so bottom_left selects
                            // BOTTOM_LEFT. A word such as middle makes valueOf throw, and the
                            // command reports the failure and returns 0.
                            try {
                                ClientFrontlineData.setMinimap(FrontlineMinimapCorner.valueOf(corner.toUpperCase()), size);
                            } catch (IllegalArgumentException e) {
                                ctx.getSource().sendFailure(Component.literal("Неизвестный угол: " + corner));
                                return 0;
                            }
                            return reply(ctx, "§aМиникарта: " + corner + ", " + size);
                        }))))
        );
    }

    /**
     * getPlayerOrException throws CommandSyntaxException when the source is not a player, so claim
     * and poi need a player source.
     */
    private static int markChunk(CommandContext<CommandSourceStack> ctx, String argument, BiConsumer<Long, String> setter, String message) throws CommandSyntaxException {
        String value = StringArgumentType.getString(ctx, argument);
        BlockPos pos = ctx.getSource().getPlayerOrException().blockPosition();
        // Shifting by 4 floors to the chunk: x = 40 gives chunk 2, and x = -1 gives chunk -1,
        // where dividing by 16 would give 0.
        setter.accept(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4), value);
        return reply(ctx, message + value);
    }

    private static int reply(CommandContext<CommandSourceStack> ctx, String message) {
        // The false flag keeps the message from being broadcast to other operators. Returning 1
        // reports one success.
        ctx.getSource().sendSuccess(() -> Component.literal(message), false);
        return 1;
    }
}
