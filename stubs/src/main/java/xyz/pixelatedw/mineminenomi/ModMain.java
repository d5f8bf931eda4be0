// Stand-in for the Mine Mine no Mi mod's main class: attaches its entity stats, devil fruit and ability data to players and its NPCs.
package xyz.pixelatedw.mineminenomi;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

@Mod(ModMain.MODID)
@Mod.EventBusSubscriber(modid = ModMain.MODID)
public class ModMain {
	public static final String MODID = "mineminenomi";

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (!(event.getObject() instanceof Player || event.getObject() instanceof OPEntity)) return;
		event.addCapability(new ResourceLocation(MODID, "entity_stats"), new EntityStats());
		event.addCapability(new ResourceLocation(MODID, "devil_fruit"), new DevilFruit());
		event.addCapability(new ResourceLocation(MODID, "ability_data"), new AbilityData());
	}
}
