// Stand-in for the style class of the toast library that app.permission.ToastUtils drives.
package style

/** The look of the toasts: the system toast look. */
class ToastStyle
