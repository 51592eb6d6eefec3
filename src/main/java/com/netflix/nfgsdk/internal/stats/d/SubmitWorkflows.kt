package com.netflix.nfgsdk.internal.stats.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat

/* Workflow factory; accommodates a single workflow.
 *
 * No synchronization is used; this object assumes recurrent invocations of
 * SubmitWorkflow::submit() are serialized.
 */
internal class SubmitWorkflows {
    companion object Factory {
        private var instance: SubmitWorkflow? = null

        /**
         * An existing workflow always wins and the arguments are ignored. Otherwise a new workflow
         * is built from them.
         */
        fun create(
            userAgent: UserAgent,
            statList: List<Stat>,
            statsAck: String?
        ): SubmitWorkflow =
            current ?: SubmitWorkflowImpl(userAgent, statList, statsAck)

        /**
         * Returns null when no workflow is held.
         */
        val current: SubmitWorkflow?
            get() = instance
    }
}
