/*
 * Models one record read from a database cursor, with static helpers that load, narrow and total
 * such records. getIncashmentsFromCursor turns every cursor row into an instance.
 * getIncashmentsFiltered builds on it, applying an optional id match and optional quoted-name
 * filters. The getSumOf* methods then total one amount over the rows whose isSelected flag is set.
 * No state is shared between calls; each helper works only on its arguments.
 */
package ua.quatatra.tmmclient.models

import android.database.Cursor

/**
 * Cursor columns map onto fields by differing names: "incachmentId" fills incashmentId, "branch"
 * fills filialsName and "note" fills notesName.
 */
data class TerminalIncashmentCompact (
    val incashmentId: Long,
    val number: String,
    val incachmentFact: Double,
    val incachmentWaited: Double,
    val incachmentCheck: Double,
    val isSelected: Boolean,
    val filialsName:String,
    val notesName: String
    ) {

    /**
     * Splits a quoted list such as 'a','b' on apostrophes and drops the "," and empty pieces,
     * giving [a, b]; a null receiver gives an empty list.
     */
    fun String?.toList(): List<String> {
        return this?.split("'")?.filter { it != "," && it != ""}  ?: mutableListOf()
    }

    companion object {

        /**
         * Only the exact lowercase string "true" counts as selected, so "TRUE" or "1" give false.
         */
        fun parseSelectedState(selectedState: String): Boolean {
            return selectedState == "true"
        }

        /**
         * Each filter is skipped when null, blank or empty. For example, filialsName
         * "'Kyiv','Lviv'" becomes [Kyiv, Lviv], and a row keeps its place only if its filialsName
         * contains either value.
         */
        fun getIncashmentsFiltered(cursor: Cursor, incashmentId: String?, filialsName: String?, notesName: String?): MutableList<TerminalIncashmentCompact> {
            var incashments = getIncashmentsFromCursor(cursor)
            // Filter values are quoted and comma-separated: 'a','b'
            val filialsFilterList = filialsName?.split("'")?.filter { it != "," && it != "" } ?: mutableListOf()
            val notesFilterList = notesName?.split("'")?.filter { it != "," && it != "" } ?: mutableListOf()

            if(!incashmentId.isNullOrBlank()) {
                // A non-numeric id makes toLong throw NumberFormatException rather than matching
                // nothing.
                incashments = incashments.filter { it.incashmentId == incashmentId.toLong() }.toMutableList()
            }

            if(filialsFilterList.isNotEmpty()) {
                // Matching uses substring containment, so the filter value "Kyiv" also keeps a row
                // named "Kyiv-2".
                incashments = incashments.filter { x -> filialsFilterList.any { x.filialsName.contains(it) } }.toMutableList()
            }

            if(notesFilterList.isNotEmpty()) {
                incashments = incashments.filter { x -> notesFilterList.any { x.notesName.contains(it) } }.toMutableList()
            }
            return incashments
        }

        fun getIncashmentsFromCursor(cursor: Cursor): MutableList<TerminalIncashmentCompact> {
            val list = mutableListOf<TerminalIncashmentCompact>()
            cursor.apply {

                // The count check keeps the do-while from reading an empty cursor; an empty cursor
                // gives an empty list.
                if (count > 0) {
                    moveToFirst()
                    do {
                        list.add(
                            TerminalIncashmentCompact(
                                getLong(getColumnIndex("incachmentId")),
                                getString(getColumnIndex("number")),
                                getDouble(getColumnIndex("incachmentFact")),
                                getDouble(getColumnIndex("incachmentWaited")),
                                getDouble(getColumnIndex("incachmentCheck")),
                                parseSelectedState(getString(getColumnIndex("isSelected"))),
                                getString(getColumnIndex("branch")),
                                getString(getColumnIndex("note"))
                            )
                        )
                    } while (moveToNext())
                }
            }
            return list
        }

        fun getSumOfFact(list: MutableList<TerminalIncashmentCompact>): Double {
            var result = 0.0
            // Unselected rows are ignored. For example, a selected row with 10.5 and an unselected
            // row with 4.0 total 10.5, and if no rows are selected the result is 0.0.
            list.filter { it.isSelected }.forEach { item ->
                result += item.incachmentFact
            }
            return result
        }

        fun getSumOfWaited(list: MutableList<TerminalIncashmentCompact>): Double {
            var result = 0.0
            list.filter { it.isSelected }.forEach { item ->
                result += item.incachmentWaited
            }
            return result
        }

        fun getSumOfCheck(list: MutableList<TerminalIncashmentCompact>): Double {
            var result = 0.0
            list.filter { it.isSelected }.forEach { item ->
                result += item.incachmentCheck
            }
            return result
        }
    }


}
