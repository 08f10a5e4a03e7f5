package holder

/**
 * The shared, changeable text a coroutine reads when it runs.
 */
typealias ValueHolder = kotlin.jvm.internal.Ref.ObjectRef<String>
