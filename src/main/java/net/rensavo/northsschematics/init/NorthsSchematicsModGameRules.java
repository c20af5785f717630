/*
 * Registers two game rules in the same category: nsUseSchematicBackups, a boolean defaulting to
 * false, and nsMaximumSchematicSize, an integer defaulting to 32. The procedures read
 * nsMaximumSchematicSize as the per-axis limit on schematic size.
 */
package net.rensavo.northsschematics.init;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;

public class NorthsSchematicsModGameRules {
  public static class_1928.class_4313<class_1928.class_4310> NSUSESCHEMATICBACKUPS;
  public static class_1928.class_4313<class_1928.class_4312> NSMAXIMUMSCHEMATICSIZE;

  public static void load() {
    NSUSESCHEMATICBACKUPS = GameRuleRegistry.register("nsUseSchematicBackups", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(false));
    NSMAXIMUMSCHEMATICSIZE = GameRuleRegistry.register("nsMaximumSchematicSize", class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(32));
  }
}
