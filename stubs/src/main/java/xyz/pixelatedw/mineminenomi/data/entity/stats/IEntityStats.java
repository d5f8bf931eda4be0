// Stand-in for Mine Mine no Mi's IEntityStats: an entity's faction and Doriki.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

public interface IEntityStats {
	String getFaction();

	void setFaction(String faction);

	double getDoriki();

	void setDoriki(double doriki);

	default boolean isPirate() {
		return "pirate".equals(this.getFaction());
	}

	default boolean isRevolutionary() {
		return "revolutionary".equals(this.getFaction());
	}

	default boolean isBandit() {
		return "bandit".equals(this.getFaction());
	}
}
