// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    private final String name;
    private final Level level;
    private Vec3 position;

    public LivingEntity(String name, Level level, double x, double y, double z) {
        this.name = name;
        this.level = level;
        setPos(x, y, z);
    }

    public Component getName() { return Component.literal(name); }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
    }

    /**
     * Always 0, so every entity is drawn facing the same way, unlike the real yaw.
     */
    public float getYRot() { return 0; }
}
