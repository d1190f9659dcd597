// Stand-in for Minecraft's EntityRendererManager: what every renderer is built with. This stand-in
// keeps the renderers in the start and has no settings to share, so it holds nothing.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
