/*
 * Singleton provider that builds a new MembersAdapter each time it is invoked.
 */
package com.landalor.surveying.module.mine.view

import com.landalor.surveying.module.mine.adapter.MembersAdapter

object MembersAdapterFactory : () -> MembersAdapter {
    override fun invoke(): MembersAdapter {
        return MembersAdapter()
    }
}
