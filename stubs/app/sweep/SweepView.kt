package app.sweep

/** osmdroid's CustomZoomButtonsController under an invented name; its fade-out fields are read in app.animation (ZoomButtonsMembers). */
typealias SweepView = org.osmdroid.views.CustomZoomButtonsController
