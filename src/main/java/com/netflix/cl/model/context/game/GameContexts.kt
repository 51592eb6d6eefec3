/*
 * Game contexts; setting one on the Logger replaces any earlier context of the same class.
 */
package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.Context
import com.netflix.cl.model.game.EngagementType

class EngagementState(engagement: EngagementType) : Context("game.EngagementState", "engagement" to engagement)

class GameTextLocale(locale: String) : Context("game.GameTextLocale", "locale" to locale)
