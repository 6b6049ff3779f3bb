package unnamed

/** Told which lock style was tapped in the lock style grid. */
interface LockStyleListener {
    fun onLockStyleSelected(position: Int)
}
