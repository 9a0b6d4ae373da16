/*
 * Runs one of seventeen no-argument bodies chosen by caseId, each reading captured1 and captured2
 * by casting them to the types that case expects. A mismatched id and capture pair fails with
 * ClassCastException at its first cast. The bodies include semantics collection over a node chain,
 * layer-parameter updates, scroll-driven refreshes of accessibility bounds, listener and observer
 * removal, HTTP requests for MKCOL and PUT, and parsing of privilege and content-type XML. Nothing
 * persists between calls except through the captured objects, so one instance can be invoked
 * repeatedly.
 */
package ui.input

import android.view.KeyEvent
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.o1_2
import attach.AttachListener
import bounds.BoundsFactory
import collections.Bag
import drawing.StateNode
import graphics.LayerScope
import http.HttpBody
import kotlin.jvm.internal.Ref
import layout.LayoutLocal
import locals.LocalNode
import modifier.ModifierNode
import node.Coordinator
import node.DelegatingHolder
import node.Draw
import node.NodeUtils
import node.TailNode
import node.UiNode
import org.xmlpull.v1.XmlPullParser
import platform.Dispatch
import platform.HostView
import platform.LifecycleWatcher
import platform.ScrollingViewOverlay
import app.background2.TouchForwarder
import privileges.PrivilegeSet
import privileges.SupportedTypes
import semantics.SemanticsEntry
import semantics.SemanticsFlags
import semantics.SemanticsReceiver
import upload.UploadBody
import util.Conversions
import webdav.DavXml
import webdav.WebDavResource
import window.WindowState
import window.WindowStateNode

/**
 * Any caseId above 15 falls through to the else branch, so an unknown id is treated as the
 * content-type parsing case.
 */
class ActionThunk(
    val caseId: Int,
    val captured1: Any?,
    val captured2: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when(caseId) {
        0 -> {
            (captured1 as Handler).handle(captured2 as ModifierNode)
            Unit
        }
        1 -> {
            // Walks the chain from tail to head, expanding delegates, for nodes of kind bit 8.
            val root = (captured1 as UiNode).nodes
            val propagated = captured2 as Ref.ObjectRef<Any?>
            // The head's aggregate kind set is tested first, so a chain with no bit-8 node
            // anywhere is skipped without walking it.
            if (((root.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                var child: ModifierNode? = root.tail as TailNode
                while (child != null) {
                    if ((child.kindSet and 8) != 0) {
                        var cur: ModifierNode? = child
                        // The stack is created lazily, and only when a delegating node has two or
                        // more bit-8 delegates.
                        var stack: Bag? = null
                        while (cur != null) {
                            if (cur is Draw) {
                                // A clearing node swaps in a fresh flags object, so nodes reached
                                // later, nearer the head, write into the new object and not the
                                // one earlier nodes filled.
                                if (cur.clearsDescendants) {
                                    val flags = SemanticsFlags()
                                    propagated.element = flags
                                    flags.isClearing = true
                                }
                                if (cur.mergesDescendants) {
                                    (propagated.element as SemanticsFlags).isMerging = true
                                }
                                cur.applySemantics(propagated.element as SemanticsReceiver)
                            } else if ((cur.kindSet and 8) != 0 && cur is DelegatingHolder) {
                                var inner = cur.firstDelegate
                                var branches = 0
                                while (inner != null) {
                                    if ((inner.kindSet and 8) != 0) {
                                        branches++
                                        if (branches == 1) {
                                            cur = inner
                                        } else {
                                            if (stack == null) stack = Bag(arrayOfNulls<ModifierNode>(16))
                                            if (cur != null) {
                                                stack.add(cur)
                                                cur = null
                                            }
                                            stack.add(inner)
                                        }
                                    }
                                    inner = inner.child
                                }
                                // With exactly one match, cur already points at it, so the loop
                                // restarts on it without popping. With zero or several matches it
                                // falls through to pop.
                                if (branches == 1) continue
                            }
                            // The inner walk ends once pop yields null.
                            cur = NodeUtils.pop(stack)
                        }
                    }
                    // Moving through parent goes from the tail toward the head.
                    child = child.parent
                }
            }
            Unit
        }
        2 -> {
            // Stores changed shape or clip and recomputes the outline.
            val scope = Coordinator.sharedLayerScope
            (captured1 as (LayerScope) -> Unit).invoke(scope)
            val self = captured2 as Coordinator
            val shape = scope.shape
            // Shape is compared by identity but clip by equality, so an equal yet distinct shape
            // object still counts as a change.
            val shapeChanged = self.lastShape !== shape
            val clip = scope.clip
            val clipChanged = self.lastClip != clip

            if (shapeChanged || clipChanged) {
                self.lastShape = shape
                self.lastClip = clip
                // No invalidation happens until parameters have been set once. After that, it
                // fires when clip flips, or when the shape changes while clipping is on. If clip
                // stays true and a new shape arrives, the outline is invalidated. If clip stays
                // false and the shape changes, the shape is stored without invalidating.
                if (self.layerParamsSet && (clipChanged || clip && shapeChanged)) {
                    self.owner.invalidateOutline()
                }
            }
            self.layerParamsSet = true
            // The outline is rebuilt on every call, even when neither shape nor clip changed.
            scope.outline = scope.shape.createOutline(
                scope.size, scope.layoutDirection, scope.density
            )
            Unit
        }
        3 ->{
            (captured1 as Ref.ObjectRef<Any?>).element = NodeUtils.readLocal(captured2 as LocalNode, LayoutLocal)
            Unit
        }
        4 -> {
            (captured1 as TouchForwarder).dispatchKey(captured2 as KeyEvent)
        }
        5 -> {
            val dispatch = captured2 as Dispatch
            val overlay = captured1 as ScrollingViewOverlay
            val relX = overlay.horizontalAxis
            val relY = overlay.verticalAxis
            val prevX = overlay.lastHorizontal
            val prevY = overlay.lastVertical
            // A delta is zero when either the current axis or its last recorded value is missing,
            // so the first call after setup only records baselines.
            val dx = if (relX != null && prevX != null) (relX.value().toFloat() - prevX) else 0f
            val dy = if (relY != null && prevY != null) (relY.value().toFloat() - prevY) else 0f
            if (dx != 0f || dy != 0f) {
                val modIdx = dispatch.toVirtualId(overlay.semanticsId)
                val state = dispatch.currentNodes().get(dispatch.firstTrackedId) as SemanticsEntry?
                if (state != null) {
                    // Each tracked node's bounds are refreshed separately. An
                    // IllegalStateException from one is swallowed, so the other update and the
                    // invalidate still run.
                    try {
                        dispatch.firstTrackedInfo?.let{
                            it.info.setBoundsInScreen(dispatch.boundsOf(state))
                        }
                    } catch (e: IllegalStateException) { }
                }

                val modLeft = dispatch.currentNodes().get(dispatch.secondTrackedId) as SemanticsEntry?
                if (modLeft != null) {
                    try {
                        dispatch.secondTrackedInfo?.let{
                            it.info.setBoundsInScreen(dispatch.boundsOf(modLeft))
                        }
                    } catch (e: IllegalStateException) { }
                }

                dispatch.view.invalidate()

                val modifier = dispatch.currentNodes().get(modIdx) as SemanticsEntry?
                if (modifier != null) {
                    val viewNode = modifier.node
                    if (viewNode != null) {
                        val view = viewNode.layoutNode
                        if (view != null) {
                            // Axes are stored under the virtual id before notifySubtreeChanged is
                            // called.
                            if (relX != null) dispatch.horizontalAxes.put(modIdx, relX)
                            if (relY != null) dispatch.verticalAxes.put(modIdx, relY)
                            dispatch.notifySubtreeChanged(view)
                        }
                    }
                }
            }

            // Last values are recorded even when no delta was seen, giving the baseline for the
            // next call.
            if (relX != null) overlay.lastHorizontal = relX.value()
            if (relY != null) overlay.lastVertical = relY.value()
            Unit
        }
        6 -> {
            (captured1 as HostView).removeOnAttachStateChangeListener(captured2 as AttachListener)
            Unit
        }
        7 ->{
            (captured1 as Lifecycle).removeObserver(captured2 as LifecycleWatcher)
            Unit
        }
        8 ->{
          (captured1 as WindowStateNode).onStateChanged.invoke(captured2 as WindowState)
          Unit
        }
        9 ->{(captured1 as Ref.ObjectRef<Any?>).element = (captured2 as StateNode).currentValue()
        Unit}
        // The supplied Rect provider is preferred. If it is null or returns null, the fallback is
        // a rectangle at offset 0 with the coordinator's size, or null when its tail node is
        // detached.
        10 -> (captured1 as (() -> Rect?)?)?.invoke()
            ?: (captured2 as Coordinator).takeIf { it.tailNode().isAttached }
                ?.let { BoundsFactory.of(0L, Conversions.toSize(it.size)) }
        11 ->{
            val service = captured1 as WebDavResource
            // execute() is called directly, so the request runs on the invoking thread and its
            // result becomes the thunk's return value.
            val builder = o1_2(4)
            builder.Z("MKCOL", captured2 as HttpBody?)
            builder.k0(service.location)
            service.httpClient.newCall(builder.v()).execute()
        }
        12 ->{
            // Unlike cases 11 and 13, this case takes a builder prepared by the caller and only
            // adds the resource location.
            val builder = captured1 as o1_2
            val service = captured2 as WebDavResource
            builder.k0(service.location)
            service.httpClient.newCall(builder.v()).execute()
        }
        13 ->{
            val builder = o1_2(4)
            builder.Z("PUT", captured1 as UploadBody)
            val service = captured2 as WebDavResource
            builder.k0(service.location)
            service.httpClient.newCall(builder.v()).execute()
        }
        14 ->{
            (captured1 as Ref.ObjectRef<Any?>).element = DavXml.readValue(captured2 as XmlPullParser)
            Unit
        }
        15 ->{
            val flags = captured2 as PrivilegeSet
            val parser = captured1 as XmlPullParser
            // The starting depth marks the enclosing element. The loop stops at that element's own
            // end tag and reads only its direct children at depth + 1.
            val depth = parser.depth
            var event = parser.eventType
            // If the parser already sits on an END_TAG at this depth, the loop never runs and no
            // flags change.
            while (event != XmlPullParser.END_TAG || parser.depth != depth) {
                if (event == XmlPullParser.START_TAG && parser.depth == depth + 1) {
                    when (DavXml.propertyName(parser)) {
                        PrivilegeSet.READ -> flags.canRead = true
                        // WRITE grants bind, unbind and both write flags but not read. ALL grants
                        // all five flags.
                        PrivilegeSet.WRITE -> {
                            flags.canBind = true
                            flags.canUnbind = true
                            flags.canWriteProperties = true
                            flags.canWriteContent = true
                        }
                        PrivilegeSet.WRITE_PROPERTIES -> flags.canWriteProperties = true
                        PrivilegeSet.WRITE_CONTENT -> flags.canWriteContent = true
                        PrivilegeSet.BIND -> flags.canBind = true
                        PrivilegeSet.UNBIND -> flags.canUnbind = true
                        PrivilegeSet.ALL -> {
                            flags.canRead = true
                            flags.canBind = true
                            flags.canUnbind = true
                            flags.canWriteProperties = true
                            flags.canWriteContent = true
                        }
                        else -> {}
                    }
                }
                event = parser.next()
            }
            Unit
        }
        else ->{
            val parser = captured1 as XmlPullParser
            val contentType = parser.getAttributeValue(null, "content-type")
            if (contentType != null) {
               val supported = captured2 as SupportedTypes
               val subtype = parser.getAttributeValue(null, "version")
                // A content-type of text/xml with version 2 yields "text/xml; version=2". A
                // missing version leaves the type as given.
                val type = if (subtype != null) "$contentType; version=$subtype" else contentType
                val mediaType = Conversions.parseContentType(type)
                // Types that fail to parse are dropped silently.
                if (mediaType != null) supported.types.add(mediaType)
            }
            Unit
        }
    }

}
