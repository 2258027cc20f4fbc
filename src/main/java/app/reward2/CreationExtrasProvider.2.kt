package app.reward2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    public override fun invoke(): CreationExtras {
        if (extrasProducer == null) return activity.getDefaultViewModelCreationExtras()
        val retVal = extrasProducer.invoke()

        if (retVal == null) {
            return activity.getDefaultViewModelCreationExtras()
        } else return retVal
    }
}
