/*
 * Declares the class ModEntityPredicatesRecruitMixin with no annotations, fields or methods.
 */
package net.selbevia.piraterecruits.mixin;

public class ModEntityPredicatesRecruitMixin {}
