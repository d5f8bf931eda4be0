/*
 * Hooks command registration on the Forge bus. On each RegisterCommandsEvent it takes the
 * dispatcher, registers the root literal builder only when one exists, and logs a line through the
 * mod logger each time the event fires.
 */
package net.selbevia.piraterecruits.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.PirateRecruitsMod;

@Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateCommandManager
{
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event)
    {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        LiteralArgumentBuilder<CommandSourceStack> masterBuilder = null;

        if (masterBuilder != null) {
            dispatcher.register(masterBuilder);
        }

        PirateRecruitsMod.LOGGER.info("PirateRecruits commands registered");
    }
}
