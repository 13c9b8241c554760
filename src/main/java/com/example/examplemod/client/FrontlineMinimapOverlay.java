/*
 * Draws a rotating terrain minimap in a screen corner after each GUI render, with team territory,
 * bases and points of interest from ClientFrontlineData drawn over it. updateMinimapTerrain
 * samples the world into a dynamic texture, recolours it through SatellitePalette and shades it by
 * slope. That rebuild happens only when the player enters a new chunk. The texture, its registered
 * location and the last chunk coordinates are static state kept between frames. Each frame resizes
 * the texture if needed, draws it rotated with the player's yaw inside a scissor rectangle, then
 * adds the overlays, a centre dot and a border.
 */
package com.example.examplemod.client;

import com.example.examplemod.FrontlineMinimapCorner;
import com.example.examplemod.TeamOwner;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.lwjgl.opengl.GL11;

@EventBusSubscriber(modid = "frontline", value = Dist.CLIENT)
public final class FrontlineMinimapOverlay {
    /**
     * Gap in GUI pixels between the minimap frame and the screen edges.
     */
    private static final int MARGIN = 6;
    /**
     * Half-width of the mapped area in chunks: the texture spans RADIUS_CHUNKS * 32 = 320 blocks,
     * and the territory loop visits 21 x 21 chunks.
     */
    private static final int RADIUS_CHUNKS = 10;

    private static DynamicTexture minimapTexture;
    private static ResourceLocation minimapTextureLoc;
    /**
     * No real chunk coordinate shifted by 4 can equal MIN_VALUE, so the first frame always
     * triggers a terrain build.
     */
    private static int lastChunkX = Integer.MIN_VALUE;
    private static int lastChunkZ = Integer.MIN_VALUE;

    private FrontlineMinimapOverlay() {}

    // --- ПАЛИТРА ДЛЯ "ЧЁТКОГО" СПУТНИКОВОГО ВИДА ---
    public static final class SatellitePalette {
        private SatellitePalette() {}

        /**
         * Takes a 0xRRGGBB map colour and returns a restyled 0xRRGGBB. The tests run in order, so
         * a colour fitting several groups takes the first. Example 0x7F7F7F: blue is not above
         * green and the channel spread is 0, so it is lightened to (132, 124, 114) = 0x847C72.
         */
        public static int processColor(int inputRgb) {
            int r = (inputRgb >> 16) & 0xFF;
            int g = (inputRgb >> 8) & 0xFF;
            int b = inputRgb & 0xFF;

            // 1. ВОДА
            // Убираем голубой цвет, делаем реки более тёмными и чёткими
            if (b > g && b > r * 0.9) {
                // Тёмно-синий цвет воды
                return 0x081C24;
            }

            // 2. КАМЕНЬ, ПЕСОК, ДЕРЕВО И ПОСТРОЙКИ
            boolean isNeutralOrGray = Math.max(Math.abs(r - g), Math.abs(g - b)) < 25;
            // Brownish tones: red leads green by less than 50 and green leads blue.
            boolean isWoodOrStructure = r > g && (r - g) < 50 && g > b;

            if (isNeutralOrGray || isWoodOrStructure) {
                // Осветляем
                int brightR = (int)(r * 0.85 + 25);
                int brightG = (int)(g * 0.82 + 20);
                int brightB = (int)(b * 0.78 + 15);
                return (Mth.clamp(brightR, 0, 255) << 16) |
                    (Mth.clamp(brightG, 0, 255) << 8) |
                    Mth.clamp(brightB, 0, 255);
            }

            // 3. ЗЕЛЕНЬ И ЛЕС
            // Приглушаем зелень в тёмный лесной тон
            if (g > r * 1.1 && g > b * 1.1) {
                // Example 0x7FB238 (127, 178, 56) fails the water, grey and brown tests, passes
                // both 10% margins and becomes (30, 130, 29) = 0x1E821D.
                int newR = (int)(r * 0.2 + 5);
                int newG = (int)(g * 0.65 + 15);
                int newB = (int)(b * 0.35 + 10);
                return (Mth.clamp(newR, 0, 255) << 16) |
                    (Mth.clamp(newG, 0, 255) << 8) |
                    Mth.clamp(newB, 0, 255);
            }

            // 4. ОСТАЛЬНОЕ — делаем темнее для контраста
            int newR = (int)(r * 0.6 + 10);
            int newG = (int)(g * 0.5 + 5);
            int newB = (int)(b * 0.4);
            return (Mth.clamp(newR, 0, 255) << 16) |
                (Mth.clamp(newG, 0, 255) << 8) |
                Mth.clamp(newB, 0, 255);
        }
    }
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn without a client player and level, e.g. on the title screen.
        if (mc.player == null || mc.level == null) return;

        // Skipped while the HUD is hidden or the full FrontlineMapScreen is open.
        if (mc.options.hideGui || mc.screen instanceof FrontlineMapScreen) return;

        Map<Long, String> owners = ClientFrontlineData.chunkOwners();
        Map<String, BlockPos> bases = ClientFrontlineData.teamBases();
        Map<Long, String> pois = ClientFrontlineData.poiChunks();

        int size = ClientFrontlineData.minimapSize();
        // The texture is 1.5 times the frame, so when rotated it still covers the frame's corners,
        // whose diagonal is about 1.414 times the side. With size 100, texSize is 150 and each
        // texel covers 320 / 150 ≈ 2.13 blocks, so the frame shows about 213 blocks across.
        int texSize = (int) Math.ceil(size * 1.5);
        double blocksPerPixel = (RADIUS_CHUNKS * 32.0) / texSize;

        // The texture is rebuilt when it is absent, when its pixel buffer is gone, or when the
        // configured size changed. The old texture is closed first to release its GPU resources.
        if (minimapTexture == null || minimapTexture.getPixels() == null || minimapTexture.getPixels().getWidth() != texSize) {
            if (minimapTexture != null) minimapTexture.close();
            minimapTexture = new DynamicTexture(texSize, texSize, false);
            minimapTextureLoc = mc.getTextureManager().register("frontline_minimap_tex", minimapTexture);
        }

        Vec3 pos = mc.player.position();
        double camX = pos.x; double camZ = pos.z;
        int currentChunkX = (int)camX >> 4; int currentChunkZ = (int)camZ >> 4;

        // Terrain is resampled only on a chunk change, so within a chunk the texture keeps its
        // last sampling while the overlays follow the exact position.
        if (currentChunkX != lastChunkX || currentChunkZ != lastChunkZ) {
            updateMinimapTerrain(mc.level, camX, camZ, texSize, blocksPerPixel);
            lastChunkX = currentChunkX; lastChunkZ = currentChunkZ;
        }

        GuiGraphics gfx = event.getGuiGraphics();
        int screenW = gfx.guiWidth();
        int screenH = gfx.guiHeight();

        int[] origin = originFor(ClientFrontlineData.minimapCorner(), size, screenW, screenH);
        int x0 = origin[0];
        int y0 = origin[1];

        int centerX = x0 + size / 2;
        int centerY = y0 + size / 2;

        // ОБРЕЗКА по рамке миникарты
        gfx.enableScissor(x0, y0, x0 + size, y0 + size);

        PoseStack pose = gfx.pose();
        pose.pushPose();

        // Translating, rotating and translating back turns the map around the frame centre rather
        // than the screen origin.
        pose.translate(centerX, centerY, 0);
        // The angle -yaw - 180 puts the facing direction at the top: yaw 180 (north) gives no
        // rotation, while yaw 0 (south) turns the map half a turn.
        float playerYaw = mc.player.getYRot();
        // Крутим карту вслед за поворотом игрока
        pose.mulPose(Axis.ZP.rotationDegrees(-playerYaw - 180f));
        pose.translate(-centerX, -centerY, 0);

        // These offsets centre the texture on the frame. texSize / 2 rounds down, so an odd size
        // puts the extra pixel on the right and bottom.
        int texX0 = centerX - texSize / 2;
        int texY0 = centerY - texSize / 2;

        if (minimapTextureLoc != null) {
            RenderSystem.setShaderTexture(0, minimapTextureLoc);
            // NEAREST для чётких пикселей
            RenderSystem.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            RenderSystem.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);

            // The whole texture is drawn one texel per GUI pixel.
            gfx.blit(minimapTextureLoc, texX0, texY0, 0, 0, texSize, texSize, texSize, texSize);
        } else {
            // A translucent dark fill is drawn instead when no texture location is registered.
            gfx.fill(x0, y0, x0 + size, y0 + size, 0xCC12140F);
        }

        // --- СЛОИ ТЕРРИТОРИЙ ---
        for (int cx = currentChunkX - RADIUS_CHUNKS; cx <= currentChunkX + RADIUS_CHUNKS; cx++) {
            for (int cz = currentChunkZ - RADIUS_CHUNKS; cz <= currentChunkZ + RADIUS_CHUNKS; cz++) {

                String owner = owners.get(ChunkPos.asLong(cx, cz));
                if (owner != null) {
                    int worldX = cx << 4; int worldZ = cz << 4;
                    // Each chunk's corners are rounded separately from the live camera position,
                    // so neighbouring chunks share edges without gaps. At 2.13 blocks per pixel a
                    // chunk is 7 to 8 pixels wide.
                    int px1 = centerX + (int)Math.round((worldX - camX) / blocksPerPixel);
                    int py1 = centerY + (int)Math.round((worldZ - camZ) / blocksPerPixel);
                    int px2 = centerX + (int)Math.round((worldX + 16 - camX) / blocksPerPixel);
                    int py2 = centerY + (int)Math.round((worldZ + 16 - camZ) / blocksPerPixel);

                    int color = TeamOwner.get(owner).color();
                    // Alpha 0x60 (96 of 255) keeps the terrain visible under the team colour,
                    // whose own alpha byte is discarded.
                    int argb = 0x60000000 | (color & 0x00FFFFFF); // Полупрозрачная заливка

                    gfx.fill(px1, py1, px2, py2, argb);
                }
            }
        }

        // --- БАЗЫ (в чёрной рамочке) ---
        for (var entry : bases.entrySet()) {
            BlockPos bpos = entry.getValue();
            int px = centerX + (int)Math.round((bpos.getX() - camX) / blocksPerPixel);
            int py = centerY + (int)Math.round((bpos.getZ() - camZ) / blocksPerPixel);
            int color = TeamOwner.get(entry.getKey()).color();

            // Внешняя чёрная тень
            gfx.fill(px - 3, py - 3, px + 3, py + 3, 0xFF000000);
            // Цветной центр
            gfx.fill(px - 2, py - 2, px + 2, py + 2, 0xFF000000 | (color & 0xFFFFFF));
        }

        // --- POI ---
        for (var entry : pois.entrySet()) {
            ChunkPos cp = new ChunkPos(entry.getKey());
            // POI markers sit on the chunk centre, 8 blocks in from its corner.
            int px = centerX + (int)Math.round((((cp.x << 4) + 8) - camX) / blocksPerPixel);
            int py = centerY + (int)Math.round((((cp.z << 4) + 8) - camZ) / blocksPerPixel);

            // Чёрная рамка вокруг золотой точки
            gfx.fill(px - 3, py - 3, px + 3, py + 3, 0xFF000000);
            gfx.fill(px - 2, py - 2, px + 2, py + 2, 0xFFFFD700);
        }

        // Рисуем точку игрока (центр карты)
        pose.popPose();
        gfx.fill(centerX - 2, centerY - 2, centerX + 2, centerY + 2, 0xFF000000); // Тень точки
        gfx.fill(centerX - 1, centerY - 1, centerX + 1, centerY + 1, 0xFFFFFF55); // Жёлтая точка

        // The scissor is turned off before the border because the border lies one pixel outside
        // the frame and would otherwise be clipped.
        gfx.disableScissor();

        // Чёткая рамка
        drawBorder(gfx, x0, y0, size);
    }

    /**
     * Texel column px maps to world X and row pz to world Z around the camera, so north is at the
     * top before rotation. Loaded columns take the map colour of their top block, restyled and
     * shaded.
     */
    private static void updateMinimapTerrain(Level level, double camX, double camZ, int texSize, double blocksPerPixel) {
        if (minimapTexture == null || minimapTexture.getPixels() == null) return;

        for (int px = 0; px < texSize; px++) {
            double worldX = camX + (px - texSize/2.0) * blocksPerPixel;
            int bx = (int) Math.floor(worldX);
            int cx = bx >> 4;

            for (int pz = 0; pz < texSize; pz++) {
                double worldZ = camZ + (pz - texSize/2.0) * blocksPerPixel;
                int bz = (int) Math.floor(worldZ);
                int cz = bz >> 4;

                // Unloaded chunks are painted dark instead of read; the grey has equal channels,
                // so byte order does not matter.
                if (!level.hasChunk(cx, cz)) {
                    minimapTexture.getPixels().setPixelRGBA(px, pz, 0xFF101010);
                    continue;
                }

                // WORLD_SURFACE gives the height just above the topmost block, hence y - 1. The
                // result is kept at or above the minimum build height for empty columns.
                int y = level.getHeight(Heightmap.Types.WORLD_SURFACE, bx, bz);
                BlockPos surfacePos = new BlockPos(bx, Math.max(level.getMinBuildHeight(), y - 1), bz);
                BlockState state = level.getBlockState(surfacePos);
                MapColor mapColor = state.getMapColor(level, surfacePos);

                int finalRgb = SatellitePalette.processColor(mapColor.col);

                // РАСЧЁТ ТЕНЕЙ с учётом полного RGB
                int r = (finalRgb >> 16) & 0xFF;
                int g = (finalRgb >> 8) & 0xFF;
                int b = finalRgb & 0xFF;

                // Затенение по перепаду высоты с северным соседом
                int yNorth = level.getHeight(Heightmap.Types.WORLD_SURFACE, bx, bz - 1);
                // The slope factor is 0.08 per block: 2 blocks above the northern neighbour
                // brightens by 16 percent, and 3 below darkens to 76 percent. Each channel is then
                // clamped to 0..255.
                double diff = (y - yNorth) * 0.08;

                r = Math.min(255, Math.max(0, (int)(r * (1.0 + diff))));
                g = Math.min(255, Math.max(0, (int)(g * (1.0 + diff))));
                b = Math.min(255, Math.max(0, (int)(b * (1.0 + diff))));

                // ABGR для NativeImage
                int abgr = 0xFF000000 | (b << 16) | (g << 8) | r;
                minimapTexture.getPixels().setPixelRGBA(px, pz, abgr);
            }
        }
        minimapTexture.setFilter(false, false); // Выключаем сглаживание
        // Changes to the pixel buffer reach the GPU only after upload.
        minimapTexture.upload();
    }

    /**
     * Draws a one-pixel grey frame just outside the size-by-size area; the top and bottom lines
     * extend one pixel on each side to fill the corners.
     */
    private static void drawBorder(GuiGraphics gfx, int x0, int y0, int size) {
        int x1 = x0 + size;
        int y1 = y0 + size;
        int color = 0xFFAAAAAA;
        gfx.fill(x0 - 1, y0 - 1, x1 + 1, y0, color); // Top
        gfx.fill(x0 - 1, y1, x1 + 1, y1 + 1, color); // Bottom
        gfx.fill(x0 - 1, y0 - 1, x0, y1 + 1, color); // Left
        gfx.fill(x1, y0 - 1, x1 + 1, y1 + 1, color); // Right
    }

    /**
     * Returns the frame's top-left {x, y} for the chosen corner, e.g. size 100 on a 480 x 270 GUI
     * at BOTTOM_RIGHT gives {374, 164}.
     */
    private static int[] originFor(FrontlineMinimapCorner corner, int size, int screenW, int screenH) {
        return switch (corner) {
            case TOP_LEFT -> new int[] { MARGIN, MARGIN };
            case TOP_RIGHT -> new int[] { screenW - size - MARGIN, MARGIN };
            case BOTTOM_LEFT -> new int[] { MARGIN, screenH - size - MARGIN };
            case BOTTOM_RIGHT -> new int[] { screenW - size - MARGIN, screenH - size - MARGIN };
        };
    }
}
