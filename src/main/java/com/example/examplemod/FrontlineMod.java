/*
 * Registers the mod on the game event bus and, when commands are registered, adds an operator-only
 * /frontline giveflag command that builds named banner items and hands them to players. The
 * command tree's three executable nodes all lead to executeGiveFlag. It reads the colour and level
 * text, calls createFlagItem once and gives each target a copy. createFlagItem picks a banner item
 * by colour, adds pattern layers by level and names the stack.
 */
package com.example.examplemod;

import com.example.examplemod.client.audio.WorldAudioHook;
import com.example.examplemod.command.FrontlineCommand;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.block.entity.BannerPatterns;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod("frontline")
public class FrontlineMod {

    public FrontlineMod(IEventBus modBus) {
        // Registering the instance rather than the class is what lets the non-static
        // onRegisterCommands handler receive RegisterCommandsEvent.
        NeoForge.EVENT_BUS.register(this);
        // The created object is not stored, so anything it sets up has to happen inside its
        // constructor.
        new WorldAudioHook();
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        FrontlineCommand.register(event.getDispatcher());

        // The accepted form is /frontline giveflag <color> <level> [count [targets]], and targets
        // is reachable only after count. Count is bounded to 1..64 by its argument type, so other
        // numbers fail at parse time. Every branch resolves the sender with getPlayerOrException,
        // so a non-player source fails, and the first two branches also make the sender the only
        // target.
        event.getDispatcher().register(
            Commands.literal("frontline")
                // === /frontline giveflag ===
                .then(Commands.literal("giveflag")
                    .requires(source -> source.hasPermission(2))
                    .then(Commands.argument("color", StringArgumentType.word()) // Цвет
                        .suggests((ctx, builder) -> {
                            // Suggestions are only hints: any single word is accepted for colour
                            // and level and is interpreted in executeGiveFlag.
                            for (DyeColor c : DyeColor.values()) builder.suggest(c.getName());
                            return builder.buildFuture();
                        })
                        .then(Commands.argument("level", StringArgumentType.word()) // Уровень
                            .suggests((ctx, builder) -> {
                                builder.suggest("1x1");
                                builder.suggest("2x2");
                                builder.suggest("3x3");
                                return builder.buildFuture();
                            })
                            // --- ВАРИАНТ 1: без количества, один флаг себе ---
                            .executes(ctx -> executeGiveFlag(
                                ctx.getSource().getPlayerOrException(),
                                StringArgumentType.getString(ctx, "color"),
                                StringArgumentType.getString(ctx, "level"),
                                1,
                                Collections.singleton(ctx.getSource().getPlayerOrException())
                            ))
                            // --- ВАРИАНТ 2: с количеством (count) ---
                            .then(Commands.argument("count", IntegerArgumentType.integer(1, 64))
                                .executes(ctx -> executeGiveFlag(
                                    ctx.getSource().getPlayerOrException(),
                                    StringArgumentType.getString(ctx, "color"),
                                    StringArgumentType.getString(ctx, "level"),
                                    IntegerArgumentType.getInteger(ctx, "count"),
                                    Collections.singleton(ctx.getSource().getPlayerOrException())
                                ))
                                // --- ВАРИАНТ 3: с количеством и выбором игроков (targets) ---
                                .then(Commands.argument("targets", EntityArgument.players())
                                    .executes(ctx -> executeGiveFlag(
                                        ctx.getSource().getPlayerOrException(),
                                        StringArgumentType.getString(ctx, "color"),
                                        StringArgumentType.getString(ctx, "level"),
                                        IntegerArgumentType.getInteger(ctx, "count"),
                                        EntityArgument.getPlayers(ctx, "targets")
                                    ))
                                )
                            )
                        )
                    )
                )
        );
    }

    // --- УНИВЕРСАЛЬНЫЙ МЕТОД ВЫДАЧИ ---
    private static int executeGiveFlag(ServerPlayer sender, String colorName, String levelStr, int count, Collection<ServerPlayer> targets) {
        // Unknown names fall back to white. Parsed colours other than red, blue, green, yellow and
        // black also end as a white banner, e.g. "purple" parses to PURPLE but createFlagItem maps
        // it to WHITE_BANNER.
        DyeColor color = DyeColor.byName(colorName.toLowerCase(), DyeColor.WHITE);

        // Matching ignores case, so "3X3" and "LARGE" both give 3; anything else, including "1x1"
        // or a typo, gives level 1.
        int level = switch (levelStr.toLowerCase()) {
            case "2x2", "medium", "4" -> 2;
            case "3x3", "large", "9" -> 3;
            default -> 1;
        };

        String title = switch (level) {
            case 2 -> "Усиленный флаг (2x2)";
            case 3 -> "Штабной флаг (3x3)";
            default -> "Флаг захвата (1x1)";
        };

        // The template stack is built once and copied per player, so its count has to be set
        // before the loop copies it.
        ItemStack flagStack = createFlagItem(sender, color, level, title);
        flagStack.setCount(count);

        for (ServerPlayer player : targets) {
            // Inventory.add shrinks the stack it inserts from, so each player needs a separate
            // copy of the template.
            ItemStack toGive = flagStack.copy();
            boolean added = player.getInventory().add(toGive);
            // Whatever did not fit, because add returned false or left items behind, is dropped at
            // the player instead of being lost.
            if (!added || !toGive.isEmpty()) {
                player.drop(toGive, false);
            }
            // The message states the requested count even when part of it was dropped.
            player.displayClientMessage(Component.literal("§aВам выдан " + title + " §7(x" + count + ")"), false);
        }


        // The command result is the number of players served, e.g. 3 for three selected targets.
        return targets.size();
    }


    /**
     * Returns a new named stack with pattern layers above level 1; player is used only to reach
     * its level's registries. Every level of 3 or more gets the same three layers.
     */
    public static ItemStack createFlagItem(ServerPlayer player, DyeColor color, int level, String customName) {
        ItemStack banner = switch (color) {
            case RED -> new ItemStack(Items.RED_BANNER);
            case BLUE -> new ItemStack(Items.BLUE_BANNER);
            case GREEN -> new ItemStack(Items.GREEN_BANNER);
            case YELLOW -> new ItemStack(Items.YELLOW_BANNER);
            case BLACK -> new ItemStack(Items.BLACK_BANNER);
            default -> new ItemStack(Items.WHITE_BANNER);
        };

        // УЗОРЫ ДЛЯ ФЛАГОВ ВЫШЕ 1x1
        if (level > 1) {
            // registryOrThrow and getHolderOrThrow throw if the registry or a pattern key is
            // absent.
            Registry<BannerPattern> patternRegistry = player.level().registryAccess().registryOrThrow(Registries.BANNER_PATTERN);

            BannerPatternLayers.Builder patterns = new BannerPatternLayers.Builder();

            // Уровень 2 (2x2): белая центральная полоса
            if (level == 2) {
                Holder<BannerPattern> stripe = patternRegistry.getHolderOrThrow(BannerPatterns.STRIPE_CENTER);
                patterns.add(stripe, DyeColor.WHITE);
            }
            // Уровень 3 (3x3): белая центральная полоса, жёлтая кайма и белый круг
            else if (level >= 3) {
                Holder<BannerPattern> stripe = patternRegistry.getHolderOrThrow(BannerPatterns.STRIPE_CENTER);
                Holder<BannerPattern> goldTrim = patternRegistry.getHolderOrThrow(BannerPatterns.BORDER);
                Holder<BannerPattern> circle = patternRegistry.getHolderOrThrow(BannerPatterns.CIRCLE_MIDDLE);
                // Layers render in insertion order, bottom to top, so the border and circle are
                // painted over the centre stripe.
                patterns.add(stripe, DyeColor.WHITE);
                patterns.add(goldTrim, DyeColor.YELLOW);
                patterns.add(circle, DyeColor.WHITE);
            }

            // Для 1x1 узоры не добавляются

            banner.set(DataComponents.BANNER_PATTERNS, patterns.build());
        }

        // The name is set at every level so the stack shows the title chosen in executeGiveFlag.
        banner.set(DataComponents.CUSTOM_NAME, Component.literal(customName));

        return banner;
    }
}
