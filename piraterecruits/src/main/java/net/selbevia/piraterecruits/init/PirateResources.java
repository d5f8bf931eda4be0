/*
 * Holds shared resource locations; CAKE points at a particle texture in the piraterecruits
 * namespace.
 */
package net.selbevia.piraterecruits.init;

import net.minecraft.resources.ResourceLocation;

public class PirateResources {
    // Particle resources
    public static final ResourceLocation CAKE = new ResourceLocation("piraterecruits", "textures/particle/cake_particle.png");
}
