/*
 * Room entity for one row of the day-task table, keyed by id. Only taskProgressCurrent and claimed
 * are var; they are the two fields a caller can change on a loaded instance.
 */
package app.dayplan.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A task of one day of a novice award plan (the 3-, 7- or 14-day plan, [dayMode]). Type 1 is the sign-in, type 2 a
 * number of reward ads ([taskProgressTotal]); a task whose progress is full gives [taskReward] once it is claimed.
 */
@Entity(tableName = NoviceAwardDayTask.TABLE)
data class NoviceAwardDayTask(
    @PrimaryKey @JvmField val id: Int,
    @JvmField val day: Int,
    @JvmField val dayMode: Int,
    @JvmField val lockStatus: Boolean,
    @JvmField val taskType: Int,
    @JvmField val taskName: String,
    @JvmField val taskProgressTotal: Int,
    @JvmField var taskProgressCurrent: Int,
    @JvmField var claimed: Boolean,
    @JvmField val taskReward: Int
) {
    companion object {
        /**
         * One table name, shared by the entity, the DAO's queries and the asset copy, which also
         * reads the asset's table under this name.
         */
        const val TABLE = "novice_award_day_task"

        /** The sign-in task. */
        const val TYPE_SIGN_IN = 1
    }
}
