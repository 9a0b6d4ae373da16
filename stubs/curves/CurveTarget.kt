package curves

/** The object an animation curve's values are applied to (app.logging.AppUtils.applyTo). */
interface CurveTarget
