/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.entity;

public final class SharedMonsterAttributes {
	/** Attack damage. */
	public static final Attribute field_111264_e = new Attribute("generic.attackDamage");
	public static final Attribute ATTACK_SPEED = new Attribute("generic.attackSpeed");

	private SharedMonsterAttributes() {
	}

	public static final class Attribute {
		private final String name;

		Attribute(String name) {
			this.name = name;
		}

		/** getName */
		public String func_111108_a() {
			return name;
		}
	}
}
