// Stand-in for Minecraft 1.20.1's Level: its entities, blocks, weather, time and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Level {
    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("the_nether"));

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    public ResourceKey<Level> dimension;
    public long gameTime;
    public boolean raining;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();

    public Level(ResourceKey<Level> dimension, boolean isClientSide, long seed) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.f_46441_ = new RandomSource(seed);
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public DamageSources damageSources() { return damageSources; }
    public List<Entity> getEntities() { return entities; }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().intersects(box) && predicate.test(e)).toList();
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
        entity.remove();
    }

    /**
     * Gives the raining flag for any position, whereas Minecraft also checks that the spot sees
     * the sky and that its biome has rain.
     */
    public boolean m_46758_(BlockPos pos) { return raining; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    /**
     * Hurts each living entity within twice the radius with an explosion damage source: four
     * times the radius at the centre, falling off to nothing at the edge. Blocks are not broken.
     */
    public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        double reach = radius * 2;
        Vec3 centre = new Vec3(x, y, z);
        DamageSource damage = damageSources.explosion(source);
        // The interaction is ignored and no block is broken, whereas Minecraft breaks blocks for
        // the BLOCK and TNT kinds; Minecraft's damage also depends on how exposed each entity is,
        // and it knocks entities back.
        for (LivingEntity e : m_6443_(LivingEntity.class, new AABB(x, y, z, x, y, z).m_82400_(reach), e -> e != source && e.m_6084_())) {
            double falloff = 1 - Math.sqrt(e.m_20182_().m_82557_(centre)) / reach;
            if (falloff > 0) e.m_6469_(damage, (float) (radius * 4 * falloff));
        }
    }
}
