package app.loading

interface ActionListener {

	fun onAction()
}
