/*
 * Per-world saved record of recruits. It keeps one map from each recruited mob's UUID to its
 * owner's UUID, and one per-player count of recruits held as stored eggs. get fetches or creates
 * the instance through the level's data storage. load and m_7176_ convert both maps to and from
 * NBT under matching tag names, and the mutators call m_77762_ after changing state. The
 * per-player cap counts both live mappings and stored eggs.
 */
package net.selbevia.piraterecruits.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class PirateRecruitSavedData extends SavedData {

    public static final String DATA_NAME = "pirate_recruits";
    /**
     * Limit that canRecruit compares against the sum from getTotalCount.
     */
    public static final int MAX_RECRUITS_PER_PLAYER = 15;

    /**
     * Keyed by the recruit's UUID, so a mob has at most one owner; calling addRecruit with an
     * existing key replaces the owner.
     */
    private final Map<UUID, UUID> recruits = new HashMap<>();
    private final Map<UUID, Integer> storedEggCounts = new HashMap<>();
    private final Set<UUID> idleRecruits = new HashSet<>();

    public static PirateRecruitSavedData get(ServerLevel world) {
        // Passes load as the reader and the no-argument constructor as the factory, both under
        // DATA_NAME.
        return world.m_8895_().m_164861_(
                PirateRecruitSavedData::load,
                PirateRecruitSavedData::new,
                DATA_NAME);
    }

    public static PirateRecruitSavedData load(CompoundTag nbt) {
        PirateRecruitSavedData data = new PirateRecruitSavedData();

        data.recruits.clear();
        data.storedEggCounts.clear();

        CompoundTag recruitsTag = nbt.m_128469_("Recruits");
        // Each key is a UUID string written by m_7176_. UUID.fromString throws
        // IllegalArgumentException on any key that is not one, which aborts the load.
        for (String uid : recruitsTag.m_128431_()) {
            data.recruits.put(UUID.fromString(uid), recruitsTag.m_128342_(uid));
        }

        CompoundTag eggsTag = nbt.m_128469_("StoredEggs");
        for (String uid : eggsTag.m_128431_()) {
            data.storedEggCounts.put(UUID.fromString(uid), eggsTag.m_128451_(uid));
        }

        return data;
    }

    /**
     * Scans every mapping, so the cost grows with all recruits of all players. Example: three mobs
     * mapped to the owner plus a stored count of 2 gives 5; an owner with neither gives 0.
     */
    public int getTotalCount(UUID owner) {
        int alive = 0;
        for (UUID o : this.recruits.values()) {
            if (o.equals(owner)) alive++;
        }
        return alive + this.storedEggCounts.getOrDefault(owner, 0);
    }

    /**
     * Strictly less than: at a total of 14 one more recruit is allowed, at 15 it is refused.
     */
    public boolean canRecruit(UUID owner) { return this.getTotalCount(owner) < MAX_RECRUITS_PER_PLAYER; }

    public void addRecruit(UUID pirateUUID, UUID ownerUUID) {
        this.recruits.put(pirateUUID, ownerUUID);
        this.m_77762_();
    }

    public boolean isRecruited(UUID pirateUUID) {
        return this.recruits.containsKey(pirateUUID);
    }

    public void removeRecruit(UUID pirateUUID) {
        // m_77762_ runs only when a mapping was actually removed; an unknown UUID changes nothing.
        if (this.recruits.remove(pirateUUID) != null) this.m_77762_();
    }

    public boolean isOwner(UUID pirateUUID, UUID playerUUID) {
        UUID owner = this.recruits.get(pirateUUID);
        return owner != null && owner.equals(playerUUID);
    }

    public UUID getOwner(UUID pirateUUID) {
        return this.recruits.get(pirateUUID);
    }

    public void addStoredRecruit(UUID playerUUID) {
        // An absent entry counts as 0, so the first call stores 1.
        this.storedEggCounts.put(playerUUID, this.storedEggCounts.getOrDefault(playerUUID, 0) + 1);
        this.m_77762_();
    }

    public void removeStoredRecruit(UUID playerUUID) {
        int count = this.storedEggCounts.getOrDefault(playerUUID, 0);
        // A count of 1 or less removes the key instead of storing 0 or less: 3 becomes 2, 1 is
        // removed, and an absent player stays absent. m_77762_ is still called in every case.
        if (count <= 1) {
            this.storedEggCounts.remove(playerUUID);
        } else {
            this.storedEggCounts.put(playerUUID, count - 1);
        }
        this.m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        CompoundTag recruitsTag = new CompoundTag();
        for (Map.Entry<UUID, UUID> entry : this.recruits.entrySet()) {
            // Owners are written with m_128362_ under the recruit's UUID string, matching the
            // m_128342_ read in load. The names Recruits and StoredEggs must stay in step with
            // load.
            recruitsTag.m_128362_(entry.getKey().toString(), entry.getValue());
        }
        nbt.m_128365_("Recruits", recruitsTag);

        CompoundTag eggsTag = new CompoundTag();
        for (Map.Entry<UUID, Integer> entry : this.storedEggCounts.entrySet()) {
            eggsTag.m_128405_(entry.getKey().toString(), entry.getValue());
        }
        nbt.m_128365_("StoredEggs", eggsTag);

        return nbt;
    }
}
