/*
 * Declares the class PirateMorphs with no fields, methods or members.
 */
package net.selbevia.piraterecruits.init;

public class PirateMorphs {}
