/*
 * Builds a JSONObject with one key per entity field, named exactly like the field. Booleans and
 * Ints stay JSON booleans and numbers, not strings.
 */
package app.dayplan.dao

import org.json.JSONObject

/** A day task as the JSON of the parameters its events are tracked with. */
object NoviceAwardDayTaskJson {

    fun toJson(task: NoviceAwardDayTask): JSONObject = JSONObject().apply {
        put("id", task.id)
        put("day", task.day)
        put("dayMode", task.dayMode)
        put("lockStatus", task.lockStatus)
        put("taskType", task.taskType)
        put("taskName", task.taskName)
        put("taskProgressTotal", task.taskProgressTotal)
        put("taskProgressCurrent", task.taskProgressCurrent)
        put("claimed", task.claimed)
        put("taskReward", task.taskReward)
    }
}
