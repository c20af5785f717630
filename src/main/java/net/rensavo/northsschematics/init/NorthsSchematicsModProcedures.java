/*
 * Creates one instance of each procedure class when load runs, without keeping the references. The
 * shown procedures do their work in static execute methods that take a map keyed by names such as
 * world, x, y, z, entity and guistate. Each of them returns early when a required key maps to
 * null, and it logs a warning only when that key is missing from the map altogether. The
 * procedures also call one another directly; for example, BackupStructureScript takes its box
 * dimensions from the three GetSize*SaveTextfieldInput procedures.
 */
package net.rensavo.northsschematics.init;

import net.rensavo.northsschematics.procedures.BackupStructureScriptProcedure;
import net.rensavo.northsschematics.procedures.FindTargetBlockScriptProcedure;
import net.rensavo.northsschematics.procedures.GetSizeXSaveTextfieldInputProcedure;
import net.rensavo.northsschematics.procedures.GetSizeYSaveTextfieldInputProcedure;
import net.rensavo.northsschematics.procedures.GetSizeZSaveTextfieldInputProcedure;
import net.rensavo.northsschematics.procedures.ModeButtonSetPlaceModeProcedure;
import net.rensavo.northsschematics.procedures.ModeButtonSetSaveModeProcedure;
import net.rensavo.northsschematics.procedures.PlaceModeBlockAddedProcedure;
import net.rensavo.northsschematics.procedures.PlaceModeOnBlockRightClickedProcedure;
import net.rensavo.northsschematics.procedures.PlaceStructureScriptFinishedProcedure;
import net.rensavo.northsschematics.procedures.PlaceStructureScriptProcedure;
import net.rensavo.northsschematics.procedures.PlaceStructureTriggerScriptProcedure;
import net.rensavo.northsschematics.procedures.PlacementConditionProcedure;
import net.rensavo.northsschematics.procedures.RemoveStructureScriptProcedure;
import net.rensavo.northsschematics.procedures.SaveModeOnBlockRightClickedProcedure;
import net.rensavo.northsschematics.procedures.SaveStructureScriptProcedure;

public class NorthsSchematicsModProcedures {
	public static void load() {
		new SaveModeOnBlockRightClickedProcedure();
		new PlaceModeOnBlockRightClickedProcedure();
		new ModeButtonSetSaveModeProcedure();
		new ModeButtonSetPlaceModeProcedure();
		new SaveStructureScriptProcedure();
		new RemoveStructureScriptProcedure();
		new GetSizeXSaveTextfieldInputProcedure();
		new GetSizeYSaveTextfieldInputProcedure();
		new GetSizeZSaveTextfieldInputProcedure();
		new FindTargetBlockScriptProcedure();
		new PlaceStructureScriptProcedure();
		new BackupStructureScriptProcedure();
		new PlaceStructureTriggerScriptProcedure();
		new PlacementConditionProcedure();
		new PlaceModeBlockAddedProcedure();
		new PlaceStructureScriptFinishedProcedure();
	}
}
