/*
 * Declares an empty public class with no fields or methods.
 */
package net.selbevia.piraterecruits.api;

public class PirateRegistries {
}
