// Stand-in for Mine Mine no Mi's Crew: a named crew, its captain and members.
package xyz.pixelatedw.mineminenomi.api.crew;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Crew {
	private final String name;
	private final List<Member> members = new ArrayList<>();

	public Crew(String name, UUID captain) {
		this.name = name;
		this.members.add(new Member(captain, true));
	}

	public String getName() {
		return this.name;
	}

	public List<Member> getMembers() {
		return this.members;
	}

	public Member getCaptain() {
		return this.members.stream().filter(Member::captain).findFirst().orElse(null);
	}

	public record Member(UUID uuid, boolean captain) {
		public UUID getUUID() {
			return this.uuid;
		}
	}
}
