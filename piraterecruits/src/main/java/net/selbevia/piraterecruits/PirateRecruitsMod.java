/*
 * Mod entry point: the constructor takes the mod event bus from the loading context and registers
 * the PirateSetup class on it, so that class's static subscribers receive mod-bus events, then
 * logs one line.
 */
package net.selbevia.piraterecruits;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.selbevia.piraterecruits.setup.PirateSetup;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(PirateRecruitsMod.MODID)
public class PirateRecruitsMod {

    public static final String MODID = "piraterecruits";

    /**
     * Named after MODID and used by other classes in this mod, such as PirateCommandManager, for
     * their log lines.
     */
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public PirateRecruitsMod() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        eventBus.register(PirateSetup.class);

        LOGGER.info("PirateRecruits constructed");
    }
}
