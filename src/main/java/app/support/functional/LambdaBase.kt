/*
 * Serializable base for lambdas that fixes arity when constructed and builds its text through
 * LambdaRenderer.renderLambdaToString.
 */
package app.support.functional

import java.io.Serializable

abstract class LambdaBase<out R>(override val arity: Int) : FunctionWithArity<R>, Serializable {

    override fun toString(): String = LambdaRenderer.renderLambdaToString(this)
}
