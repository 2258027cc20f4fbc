package app.guide

/** A view the guide overlay places next to its target: the guide library's component under the app's name. */
typealias GuideComponent = com.binioter.guideview.Component
