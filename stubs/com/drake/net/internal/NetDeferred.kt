// Stands in for Drake Net's (not served) NetDeferred: the Deferred that Get/Post hand back, a plain wrapper.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
