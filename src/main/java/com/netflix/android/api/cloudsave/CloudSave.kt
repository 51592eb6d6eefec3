package com.netflix.android.api.cloudsave

/**
 * An interface that allows consumers to save their cloud saves.
 */
interface CloudSave {

    /**
     * Invoked when [saveSlot] has completed.
     */
    interface SaveSlotCallback {
        /**
         * @param result the result of [saveSlot],
         * [SaveSlotResult.status] should be checked before relying on the save.
         */
        fun onResult(result: SaveSlotResult)
    }

    /**
     * Invoked with the [SlotInfo] of the specified slotId.
     */
    interface ReadSlotCallback {
        /**
         * @param result the result of [readSlot],
         * [ReadSlotResult.status] should be checked before using [ReadSlotResult.slotInfo].
         */
        fun onResult(result: ReadSlotResult)
    }

    /**
     * Invoked with the stored slotIds of the game.
     */
    interface GetSlotIdsCallback {
        /**
         *
         * @param result the result of [getSlotIds]
         */
        fun onResult(result: GetSlotIdsResult)
    }

    /**
     * Invoked when a conflict of a slotId has been resolved (or the attempt failed).
     */
    interface ResolveConflictCallback {
        /**
         *
         * @param result the result of [resolveConflict]
         */
        fun onResult(result: ResolveConflictResult)
    }

    /**
     * Invoked to remove the cloudSave with the relevant slotId
     */
    interface DeleteSlotCallback {
        /**
         *
         * @param result the result of [deleteSlot]
         */
        fun onResult(result: DeleteSlotResult)
    }

    /**
     * [CallbackResult] is a generic wrapper for the result of a [CloudSave] callback.
     *
     * If the status reports a conflict the consumer SHOULD resolve the conflict.
     * If the status reports a failed operation the consumer SHOULD display errorDescription in an error window.
     */
    abstract class CallbackResult(
        @JvmField val status: CloudSaveStatus,
        @JvmField val errorDescription: String?) {

    }

    /**
     * [SaveSlotResult] the callback invoked when the SlotId was saved (or realistically attempted)
     * @param conflictResolution image of cloudEntry post conflict resolution.
     * @param status consumer should handle status of conflict, and operationFailed.
     * @param errorDescription description of error responsible for a failed operation, or null if no error.
     */
    class SaveSlotResult(
        status: CloudSaveStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ): CallbackResult(status, errorDescription)

    /**
     * [DeleteSlotResult] the callback invoked when the SlotId was deleted (or realistically attempted)
     * @param conflictResolution image of cloudEntry post conflict resolution.
     * @param status consumer should handle status of conflict, and operationFailed.
     * @param errorDescription description of error responsible for a failed operation, or null if no error.
     */
    class DeleteSlotResult(
        status: CloudSaveStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ): CallbackResult(status, errorDescription)

    /**
     * [ReadSlotResult] the callback invoked when a slot was read (or realistically attempted).
     * @param slotInfo image of cloudEntry post conflict resolution
     * @param status consumer should handle status of conflict and operationFailed.
     * @param errorDescription description of error responsible for a failed operation, or null if no error.
     */
    class ReadSlotResult (
        @JvmField val slotInfo: SlotInfo,
        status: CloudSaveStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ) : CallbackResult(status, errorDescription)

    /**
     * [ResolveConflictResult] the callback invoked when a conflict was resolved (or realistically attempted).
     * @param status consumer should handle status of operationFailed.
     * @param errorDescription description of error responsible for a failed operation, or null if no error.
     */
    class ResolveConflictResult(
        status: CloudSaveStatus,
        errorDescription: String? = null
    ) : CallbackResult(status, errorDescription)

    /**
     * [GetSlotIdsResult] callback returns the list of stored slotIds.
     * @param slotIds list of relevant slotIds.
     * @param status consumer should handle status of conflict, and operationFailed.
     * @param errorDescription description of error responsible for a failed operation, or null if no error.
     */
    class GetSlotIdsResult(
        @JvmField val slotIds: List<String>,
        status: CloudSaveStatus,
        errorDescription: String? = null
    ) : CallbackResult(status, errorDescription)

    /**
     * Saves data into the slot with the given slotId.
     *
     * @param slotId the slot to save into.
     * @param slotInfo Data for the current cloud entry to save
     * @param callback a callback notifying the consumer that the save has been completed.
     */
    fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: SaveSlotCallback)

    /**
     * Reads the slot with the given slotId.
     *
     * @param slotId char sequence that maps to the saveSlot needing to be loaded.
     * @param callback a callback notifying the consumer of the loaded SlotId.
     */
    fun readSlot(slotId: String, callback: ReadSlotCallback)

    /**
     * Gets the slotIds of previously stored slots, so the consumer can show the cloudSave
     * options to resume from.
     *
     * @param callback callback returning the list of SlotIds.
     */
    fun getSlotIds(callback: GetSlotIdsCallback)

    /**
     * Sets the conflict resolution value for the slotId.
     *
     * @param slotId a specific String representing the cloudSave check for conflict against.
     * @param resolution a Resolution value representing the desired outcome for the caller.
     * @param callback callback returning the result of the resolution.
     */
    fun resolveConflict(
        slotId: String,
        resolution: CloudSaveResolution,
        callback: ResolveConflictCallback,
    )

    /**
     * Removes the slot with the given slotId.
     *
     * @param slotId String SlotId to be removed,
     * @param callback callback to return the result of the deleteSlot call
     */
    fun deleteSlot(
        slotId: String,
        callback: DeleteSlotCallback
    )

}
