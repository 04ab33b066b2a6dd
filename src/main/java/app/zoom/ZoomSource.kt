package app.zoom

/** What a ZoomState exposes its zoom model as. */
interface ZoomSource

/** The zoom model a ZoomState wraps. */
interface ZoomModel

/** The input a GestureStateFactory builds a GestureState from. */
interface GestureInput
