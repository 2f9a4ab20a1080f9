package com.landalor.surveying.bean
